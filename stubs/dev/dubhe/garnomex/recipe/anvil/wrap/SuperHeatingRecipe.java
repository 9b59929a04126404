// Stand-in for GarnoMex: an anvil recipe that melts its ingredients into a result over a heated
// cauldron, as it is written to and read from JSON.
package dev.dubhe.garnomex.recipe.anvil.wrap;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.dubhe.garnomex.init.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

import java.util.*;

public record SuperHeatingRecipe(List<Ingredient> ingredients, ItemStack result) implements Recipe<Object> {
    public static final MapCodec<SuperHeatingRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.add("ingredients", Ingredient.CODEC.listOf().encode(recipe.ingredients));
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        return json;
    }, json -> new SuperHeatingRecipe(Ingredient.CODEC.listOf().decode(json.get("ingredients")), ItemStack.CODEC.decode(json.get("result"))));
    public static Builder builder() { return new Builder(); }
    @Override public RecipeSerializer<?> getSerializer() { return ModRegistries.SUPER_HEATING_SERIALIZER.get(); }
    @Override public RecipeType<?> getType() { return ModRegistries.SUPER_HEATING.get(); }

    public static final class Builder {
        private final List<Ingredient> ingredients = new ArrayList<>();
        private ItemStack result = ItemStack.EMPTY;

        public Builder requires(ItemLike item) { ingredients.add(Ingredient.of(item)); return this; }
        public Builder requires(TagKey<Item> tag) { ingredients.add(Ingredient.of(tag)); return this; }
        public Builder result(ItemLike item) { result = new ItemStack(item); return this; }

        public void save(RecipeOutput output, ResourceLocation id) {
            output.accept(id, new SuperHeatingRecipe(List.copyOf(ingredients), result), null);
        }
    }
}
