// Stand-in for Minecraft: builds a shaped recipe for data generation.
package net.minecraft.data.recipes;

import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

import java.util.*;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ItemStack result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = new ItemStack(result, count);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { key.put(symbol, Ingredient.of(item)); return this; }
    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { key.put(symbol, Ingredient.of(tag)); return this; }
    /**
     * Rows of unequal width are accepted here; Minecraft throws.
     */
    public ShapedRecipeBuilder pattern(String row) { rows.add(row); return this; }
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(result.getItem())); }

    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        // Symbols are not checked against the key here, and no advancement is built; Minecraft
        // does both.
        output.accept(id, new ShapedRecipe(category.name().toLowerCase(Locale.ROOT), rows, key, result), null);
    }
}
