// Stand-in for Minecraft: a fluid with its property values.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

import java.util.*;

public class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public Fluid getType() { return owner; }
    public int getAmount() { return owner.getAmount(this); }
    public boolean isSource() { return owner.isSource(this); }
}
