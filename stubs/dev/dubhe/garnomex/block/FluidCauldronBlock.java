// Stand-in for GarnoMex: a cauldron holding an amount of any fluid.
package dev.dubhe.garnomex.block;

import com.mojang.serialization.*;
import dev.dubhe.garnomex.init.block.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class FluidCauldronBlock extends BaseEntityBlock {
    public static final MapCodec<FluidCauldronBlock> CODEC = simpleCodec(FluidCauldronBlock::new);
    public FluidCauldronBlock(Properties properties) { super(properties); }
    @Override protected MapCodec<FluidCauldronBlock> codec() { return CODEC; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlocks.FLUID_CAULDRON_ENTITY.get().create(pos, state);
    }
}
