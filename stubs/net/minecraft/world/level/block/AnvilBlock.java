// Stand-in for Minecraft: the anvil.
package net.minecraft.world.level.block;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) { super(properties); }
}
