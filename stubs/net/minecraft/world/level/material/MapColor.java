// Stand-in for Minecraft: map colours.
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, WATER
}
