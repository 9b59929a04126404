// Stand-in for Minecraft: a property over an enum's constants.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;

import java.util.*;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass) {
        super(name, valueClass);
        this.values = List.of(valueClass.getEnumConstants());
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass);
    }

    @Override public List<T> getPossibleValues() { return values; }
}
