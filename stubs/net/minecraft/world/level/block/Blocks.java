// Stand-in for Minecraft: the vanilla blocks that the mod and the stand-ins use.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
    /**
     * Each of these is a plain Block with no behaviour of its own, unlike Minecraft's own air,
     * glass, grass and cauldron block classes.
     */
    public static final Block AIR = register("air"), STONE = register("stone"), GLASS = register("glass"),
            IRON_BLOCK = register("iron_block"), SHORT_GRASS = register("short_grass"), CAULDRON = register("cauldron");
    public static final Block ANVIL = Registry.register(BuiltInRegistries.BLOCK, "anvil", new AnvilBlock(BlockBehaviour.Properties.of()));
    private static Block register(String id) { return Registry.register(BuiltInRegistries.BLOCK, id, new Block(BlockBehaviour.Properties.of())); }
}
