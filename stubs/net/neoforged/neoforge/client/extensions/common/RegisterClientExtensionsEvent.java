// Stand-in for NeoForge: posted on the client's mod buses to register client extensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.core.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.fluids.*;

import java.util.*;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new HashMap<>();

    @SafeVarargs
    public final void registerFluidType(IClientFluidTypeExtensions extensions, Holder<FluidType>... types) {
        for (Holder<FluidType> type : types) FLUID_TYPES.put(type.value(), extensions);
    }
}
