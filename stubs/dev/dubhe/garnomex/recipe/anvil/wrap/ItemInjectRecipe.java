// Stand-in for GarnoMex: an anvil recipe that injects an item into a block, turning the block into
// another and giving a result, as it is written to and read from JSON.
package dev.dubhe.garnomex.recipe.anvil.wrap;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.dubhe.garnomex.init.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public record ItemInjectRecipe(Ingredient ingredient, ResourceLocation inputBlock, ResourceLocation resultBlock, ItemStack result)
        implements Recipe<Object> {
    public static final MapCodec<ItemInjectRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.add("ingredient", Ingredient.CODEC.encode(recipe.ingredient));
        json.addProperty("input_block", recipe.inputBlock.toString());
        json.addProperty("result_block", recipe.resultBlock.toString());
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        return json;
    }, json -> new ItemInjectRecipe(Ingredient.CODEC.decode(json.get("ingredient")),
            ResourceLocation.parse(json.get("input_block").getAsString()), ResourceLocation.parse(json.get("result_block").getAsString()),
            ItemStack.CODEC.decode(json.get("result"))));

    public static Builder builder() { return new Builder(); }
    @Override public RecipeSerializer<?> getSerializer() { return ModRegistries.ITEM_INJECT_SERIALIZER.get(); }
    @Override public RecipeType<?> getType() { return ModRegistries.ITEM_INJECT.get(); }

    public static final class Builder {
        private Ingredient ingredient;
        private Block inputBlock;
        private Block resultBlock;
        private ItemStack result = ItemStack.EMPTY;

        public Builder requires(ItemLike item) { ingredient = Ingredient.of(item); return this; }
        public Builder inputBlock(Block block) { inputBlock = block; return this; }
        public Builder resultBlock(Block block) { resultBlock = block; return this; }
        public Builder result(ItemLike item, int count) { result = new ItemStack(item, count); return this; }

        public void save(RecipeOutput output, ResourceLocation id) {
            output.accept(id, new ItemInjectRecipe(ingredient, BuiltInRegistries.BLOCK.getKey(inputBlock),
                    BuiltInRegistries.BLOCK.getKey(resultBlock), result), null);
        }
    }
}
