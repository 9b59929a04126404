// Stand-in for GarnoMex: the blocks the addon uses, and the cauldron that holds any fluid.
package dev.dubhe.garnomex.init.block;

import dev.dubhe.garnomex.*;
import dev.dubhe.garnomex.block.*;
import dev.garnomex.lib.v2.registrum.util.entry.*;
import net.minecraft.world.level.block.*;

public final class ModBlocks {
    public static final BlockEntry<Block> FISH_TANK = GarnoMex.REGISTRUM.block("fish_tank", Block::new)
            .initialProperties(() -> Blocks.GLASS)
            .simpleItem()
            .register();
    public static final BlockEntry<FluidCauldronBlock> FLUID_CAULDRON = GarnoMex.REGISTRUM.block("fluid_cauldron", FluidCauldronBlock::new)
            .initialProperties(() -> Blocks.CAULDRON)
            .register();
    public static final BlockEntityEntry<FluidCauldronBlockEntity> FLUID_CAULDRON_ENTITY = GarnoMex.REGISTRUM
            .blockEntity("fluid_cauldron", FluidCauldronBlockEntity::new)
            .validBlock(FLUID_CAULDRON)
            .register();

    public static void register() {}
}
