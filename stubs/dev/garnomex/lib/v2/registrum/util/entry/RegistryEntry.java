// Stand-in for GarnoMex lib: a registered entry.
package dev.garnomex.lib.v2.registrum.util.entry;

import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

import java.util.function.*;

public class RegistryEntry<R, T extends R> implements Supplier<T> {
    private final DeferredHolder<R, T> holder;
    public RegistryEntry(DeferredHolder<R, T> holder) { this.holder = holder; }
    @Override public T get() { return holder.get(); }
    public ResourceLocation getId() { return holder.getId(); }
}
