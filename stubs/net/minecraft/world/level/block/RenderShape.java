// Stand-in for Minecraft: how a block is rendered.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
