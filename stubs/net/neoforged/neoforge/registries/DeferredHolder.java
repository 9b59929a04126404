// Stand-in for NeoForge: a registry entry that is bound once its registry event has run.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(registryKey, id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Reads the registry again on every call, where NeoForge's holder binds once and then
        // keeps the bound entry.
        R value = BuiltInRegistries.registry(registryKey).get(id);
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + getKey());
        return (T) value;
    }

    @Override public R value() { return get(); }
    public ResourceLocation getId() { return id; }
    public ResourceKey<R> getKey() { return ResourceKey.create(registryKey, id); }
}
