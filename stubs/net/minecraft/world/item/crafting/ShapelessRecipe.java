// Stand-in for Minecraft: a shapeless crafting recipe as it is written to JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.world.item.*;

import java.util.*;

public record ShapelessRecipe(String category, List<Ingredient> ingredients, ItemStack result) implements Recipe<Object> {
    /**
     * This stub ignores "group" and requires "category"; Minecraft reads an optional "group" and
     * treats a missing "category" as misc.
     */
    public static final MapCodec<ShapelessRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.addProperty("category", recipe.category);
        json.add("ingredients", Ingredient.CODEC.listOf().encode(recipe.ingredients));
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        return json;
    }, json -> new ShapelessRecipe(json.get("category").getAsString(), Ingredient.CODEC.listOf().decode(json.get("ingredients")),
            ItemStack.CODEC.decode(json.get("result"))));

    @Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPELESS_RECIPE; }
    @Override public RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
