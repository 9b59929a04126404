// Stand-in for GarnoMex lib: the in-world recipes a server loaded, tested when their trigger fires.
package dev.garnomex.lib.v2.recipe;

import dev.garnomex.lib.v2.recipe.trigger.*;
import dev.garnomex.lib.v2.recipe.util.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;
import java.util.function.*;

public class InWorldRecipeManager {
    private final List<RecipeHolder<InWorldRecipe>> recipes;
    public InWorldRecipeManager(List<RecipeHolder<InWorldRecipe>> recipes) { this.recipes = recipes; }

    public void trigger(Supplier<? extends IRecipeTrigger> trigger, InWorldRecipeContext context) {
        for (RecipeHolder<InWorldRecipe> holder : recipes) {
            InWorldRecipe recipe = holder.value();
            if (recipe.trigger() == trigger.get() && recipe.matches(context)) {
                context.queue(() -> recipe.predicates().forEach(predicate -> predicate.accept(context)));
            }
        }
    }
}
