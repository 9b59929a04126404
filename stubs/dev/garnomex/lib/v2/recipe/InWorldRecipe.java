// Stand-in for GarnoMex lib: a recipe that happens in the world when its trigger fires and its predicates hold.
package dev.garnomex.lib.v2.recipe;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.lib.v2.recipe.init.recipe.*;
import dev.garnomex.lib.v2.recipe.predicate.*;
import dev.garnomex.lib.v2.recipe.trigger.*;
import dev.garnomex.lib.v2.recipe.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;
import java.util.stream.*;

public record InWorldRecipe(IRecipeTrigger trigger, ItemStack icon, List<IRecipePredicate<?>> conflicting,
                            List<IRecipePredicate<?>> nonConflicting, int maxEfficiency) implements Recipe<InWorldRecipeContext> {
    public static final MapCodec<InWorldRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.add("trigger", BuiltInRegistries.registry(LibRegistries.TRIGGER_REGISTRY).byNameCodec().encode(recipe.trigger));
        json.add("icon", ItemStack.CODEC.encode(recipe.icon));
        json.add("conflicting", IRecipePredicate.CODEC.listOf().encode(recipe.conflicting));
        json.add("non_conflicting", IRecipePredicate.CODEC.listOf().encode(recipe.nonConflicting));
        json.addProperty("max_efficiency", recipe.maxEfficiency);
        return json;
    }, json -> {
        IRecipeTrigger trigger = BuiltInRegistries.registry(LibRegistries.TRIGGER_REGISTRY).byNameCodec().decode(json.get("trigger"));
        return new InWorldRecipe(trigger, ItemStack.CODEC.decode(json.get("icon")),
                IRecipePredicate.CODEC.listOf().decode(json.get("conflicting")),
                IRecipePredicate.CODEC.listOf().decode(json.get("non_conflicting")), json.get("max_efficiency").getAsInt());
    });
    public boolean matches(InWorldRecipeContext context) { return predicates().allMatch(predicate -> predicate.test(context)); }
    public Stream<IRecipePredicate<?>> predicates() { return Stream.concat(conflicting.stream(), nonConflicting.stream()); }
    @Override public RecipeSerializer<?> getSerializer() { return LibRecipeTypes.IN_WORLD_RECIPE_SERIALIZER.get(); }
    @Override public RecipeType<?> getType() { return LibRecipeTypes.IN_WORLD_RECIPE.get(); }
}
