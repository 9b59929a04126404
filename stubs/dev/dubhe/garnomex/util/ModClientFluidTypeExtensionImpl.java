// Stand-in for GarnoMex: the client look of a fluid type, its textures and colours.
package dev.dubhe.garnomex.util;

import net.minecraft.resources.*;
import net.neoforged.neoforge.client.extensions.common.*;

public record ModClientFluidTypeExtensionImpl(ResourceLocation stillTexture, ResourceLocation flowingTexture, int fogColor,
                                              float fogDensity, int tintColor, boolean renderOverlay)
        implements IClientFluidTypeExtensions {
    @Override public int getTintColor() { return tintColor; }
    @Override public ResourceLocation getFlowingTexture() { return flowingTexture; }
}
