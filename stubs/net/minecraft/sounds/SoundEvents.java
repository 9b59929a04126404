// Stand-in for Minecraft: the vanilla sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent GENERIC_EXPLODE = create("entity.generic.explode");
    public static final SoundEvent BUCKET_FILL = create("item.bucket.fill");
    public static final SoundEvent BUCKET_EMPTY = create("item.bucket.empty");
    private static SoundEvent create(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
