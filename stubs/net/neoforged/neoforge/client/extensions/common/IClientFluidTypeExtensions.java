// Stand-in for NeoForge: how the client draws a fluid type.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.*;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    static IClientFluidTypeExtensions of(FluidType type) {
        return RegisterClientExtensionsEvent.FLUID_TYPES.getOrDefault(type, DEFAULT);
    }

    default int getTintColor() { return 0xFFFFFFFF; }
    default ResourceLocation getFlowingTexture() { return null; }
}
