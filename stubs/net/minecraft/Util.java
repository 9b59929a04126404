// Stand-in for Minecraft: the game clock and description ids.
package net.minecraft;

import net.minecraft.resources.*;

import java.util.function.*;

public final class Util {
    public static LongSupplier timeSource = System::nanoTime;
    public static long getMillis() { return timeSource.getAsLong() / 1_000_000L; }

    public static String makeDescriptionId(String type, ResourceLocation id) {
        return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
