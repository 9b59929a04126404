// Stand-in for GarnoMex lib: a registered item.
package dev.garnomex.lib.v2.registrum.util.entry;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.registries.*;

public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> implements ItemLike {
    public ItemEntry(DeferredHolder<Item, T> holder) { super(holder); }
    public ItemStack asStack() { return new ItemStack(get()); }
    @Override public Item asItem() { return get(); }
}
