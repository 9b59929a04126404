// Stand-in for NeoForge: a flowing fluid whose type, forms, bucket and block come from its properties.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

import java.util.function.*;

public abstract class BaseFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected BaseFlowingFluid(Properties properties) { this.properties = properties; }
    @Override public FluidType getFluidType() { return properties.fluidType.get(); }
    @Override public Fluid getSource() { return properties.source.get(); }
    @Override public Fluid getFlowing() { return properties.flowing.get(); }
    @Override public Item getBucket() { return properties.bucket == null ? Items.AIR : properties.bucket.get(); }
    public LiquidBlock getBlock() { return properties.block == null ? null : properties.block.get(); }
    @Override public boolean isSame(Fluid fluid) { return fluid == getSource() || fluid == getFlowing(); }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> source;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> source, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.source = source;
            this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        // The host does not spread fluids or blow them up.
        public Properties tickRate(int tickRate) { return this; }
        public Properties slopeFindDistance(int slopeFindDistance) { return this; }
        public Properties levelDecreasePerBlock(int levelDecreasePerBlock) { return this; }
        public Properties explosionResistance(float explosionResistance) { return this; }
    }
}
