/*
 * A slurry fluid split into a source form and a flowing form that share one
 * BaseFlowingFluid.Properties. The source always reports a full amount of 8. The flowing form
 * stores its amount in the LEVEL state property and starts at 7.
 */
package dev.garnomex.slugplus.fluid;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * A bio-anvil element slurry. Its type, bucket and block come from the properties that AddonFluids
 * builds for each entity category.
 */
public abstract class BioAnvilElementSlurryFluid extends BaseFlowingFluid {
    protected BioAnvilElementSlurryFluid(Properties properties) {
        super(properties);
    }

    public static class Source extends BioAnvilElementSlurryFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override
        public int getAmount(FluidState state) {
            return 8;
        }

        @Override
        public boolean isSource(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends BioAnvilElementSlurryFluid {
        public Flowing(Properties properties) {
            super(properties);
            // This only works because createFluidStateDefinition adds LEVEL first; 7 is the level
            // of flow right next to a source.
            registerDefaultState(getStateDefinition().any().setValue(LEVEL, 7));
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            // Only the flowing form gets LEVEL; the source has no level property, so its amount
            // stays fixed at 8.
            builder.add(LEVEL);
        }

        @Override
        public int getAmount(FluidState state) {
            // The amount is the level itself, so a state with LEVEL 3 reports an amount of 3.
            return state.getValue(LEVEL);
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }
    }
}
