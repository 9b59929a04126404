// Stand-in for Minecraft: a block's sounds.
package net.minecraft.world.level.block;

public enum SoundType {
    EMPTY, STONE
}
