// Stand-in for GarnoMex lib: a registered block.
package dev.garnomex.lib.v2.registrum.util.entry;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.*;

public class BlockEntry<T extends Block> extends RegistryEntry<Block, T> implements ItemLike {
    public BlockEntry(DeferredHolder<Block, T> holder) { super(holder); }
    public BlockState getDefaultState() { return get().defaultBlockState(); }
    public ItemStack asStack() { return new ItemStack(get()); }
    @Override public Item asItem() { return get().asItem(); }
}
