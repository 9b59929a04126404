// Stand-in for GarnoMex: a block whose state the anvil hammer changes.
package dev.dubhe.garnomex.api.hammer;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public interface IHammerChangeable {
    boolean change(Player player, BlockPos blockPos, Level level, ItemStack anvilHammer);
    boolean checkBlockState(BlockState blockState);
    Property<?> getChangeableProperty(BlockState blockState);
}
