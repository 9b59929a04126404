// Stand-in for GarnoMex lib: the in-world recipe type and its serializer.
package dev.garnomex.lib.v2.recipe.init.recipe;

import dev.garnomex.lib.v2.recipe.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class LibRecipeTypes {
    private static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "garnomex_lib");
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "garnomex_lib");
    public static final DeferredHolder<RecipeType<?>, RecipeType<InWorldRecipe>> IN_WORLD_RECIPE =
            TYPES.register("in_world_recipe", RecipeType::simple);
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<InWorldRecipe>> IN_WORLD_RECIPE_SERIALIZER =
            SERIALIZERS.register("in_world_recipe", () -> () -> InWorldRecipe.CODEC);

    public static void register(IEventBus bus) {
        TYPES.register(bus);
        SERIALIZERS.register(bus);
    }
}
