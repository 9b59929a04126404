// Stand-in for Minecraft: a value with a serialized name, and the codec of such an enum.
package net.minecraft.util;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        E[] constants = values.get();
        return Codec.STRING.xmap(name -> Arrays.stream(constants)
                .filter(constant -> constant.getSerializedName().equals(name))
                .findFirst()
                .orElseThrow(() -> new JsonParseException("Unknown element name: " + name)), StringRepresentable::getSerializedName);
    }
}
