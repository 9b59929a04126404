// Stand-in for GarnoMex lib: the blockstate and block model generator. These stand-ins generate only language
// and recipes, so this never runs; it holds the calls that the mod's callbacks make.
package dev.garnomex.lib.v2.registrum.providers;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class RegistrumBlockstateProvider {
    public void simpleBlock(Block block, ModelBuilder model) {}
    public Models models() { return new Models(); }
    public ResourceLocation mcLoc(String path) { return ResourceLocation.withDefaultNamespace(path); }

    public static class Models {
        public ModelBuilder getBuilder(String name) { return new ModelBuilder(); }
    }

    public static class ModelBuilder {
        public ModelBuilder texture(String key, ResourceLocation texture) { return this; }
    }
}
