// Stand-in for GarnoMex lib: what sets off in-world recipes, such as an anvil hurting an entity.
package dev.garnomex.lib.v2.recipe.trigger;

import net.minecraft.resources.*;

public interface IRecipeTrigger {
    record Impl(ResourceLocation id) implements IRecipeTrigger {}
}
