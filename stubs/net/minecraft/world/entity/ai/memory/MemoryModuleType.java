// Stand-in for Minecraft: a kind of brain memory.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.*;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>();
}
