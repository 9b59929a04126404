// Stand-in for GarnoMex: the fluid and amount (in mB) in a fluid cauldron.
package dev.dubhe.garnomex.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class FluidCauldronBlockEntity extends BlockEntity {
    private ResourceLocation fluid;
    private int amount;

    public FluidCauldronBlockEntity(BlockEntityType<? extends FluidCauldronBlockEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void fill(ResourceLocation fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
        setChanged();
    }

    public Fluid getFluid() { return BuiltInRegistries.FLUID.get(fluid); }
    public int getAmount() { return amount; }
}
