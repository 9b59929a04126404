// Stand-in for Minecraft: a shaped crafting recipe as it is written to JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.world.item.*;

import java.util.*;

public record ShapedRecipe(String category, List<String> pattern, Map<Character, Ingredient> key, ItemStack result)
        implements Recipe<Object> {
    public static final MapCodec<ShapedRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.addProperty("category", recipe.category);
        JsonObject key = new JsonObject();
        recipe.key.forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), Ingredient.CODEC.encode(ingredient)));
        json.add("key", key);
        json.add("pattern", Codec.STRING.listOf().encode(recipe.pattern));
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        return json;
    }, json -> {
        // This stub reads no "group" or "show_notification" and requires "category"; Minecraft
        // reads both optional fields and treats a missing "category" as misc.
        Map<Character, Ingredient> key = new LinkedHashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(entry -> key.put(entry.getKey().charAt(0), Ingredient.CODEC.decode(entry.getValue())));
        return new ShapedRecipe(json.get("category").getAsString(), Codec.STRING.listOf().decode(json.get("pattern")), key,
                ItemStack.CODEC.decode(json.get("result")));
    });

    @Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
    @Override public RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
