// Stand-in for Minecraft: what pistons do to a block.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY
}
