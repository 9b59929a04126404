// Stand-in for Minecraft: a recipe serializer, registered under the recipe JSON's "type".
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    /**
     * This stub has only the JSON codec; Minecraft's serializers also carry a stream codec for
     * sending recipes over the network.
     */
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", () -> ShapedRecipe.CODEC);
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", () -> ShapelessRecipe.CODEC);
    MapCodec<T> codec();

    static <T extends Recipe<?>> RecipeSerializer<T> register(String id, RecipeSerializer<T> serializer) {
        return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, id, serializer);
    }
}
