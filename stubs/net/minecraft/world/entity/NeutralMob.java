// Stand-in for Minecraft: a mob that attacks only when angered.
package net.minecraft.world.entity;

public interface NeutralMob {
    boolean isAngryAt(LivingEntity entity);
}
