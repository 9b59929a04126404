// Stand-in for NeoForge: fired on every mod bus once per registry, for the mods to register into it.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

import java.util.function.*;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<?> registryKey;
    public RegisterEvent(ResourceKey<?> registryKey) { this.registryKey = registryKey; }

    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> valueSupplier) {
        if (key.equals(registryKey)) BuiltInRegistries.registry(key).register(id, valueSupplier.get());
    }
}
