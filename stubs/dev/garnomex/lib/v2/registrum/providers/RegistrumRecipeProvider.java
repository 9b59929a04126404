// Stand-in for GarnoMex lib: collects a mod's generated recipes as JSON, each written through its serializer.
package dev.garnomex.lib.v2.registrum.providers;

import com.google.gson.*;
import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;

public class RegistrumRecipeProvider implements RecipeOutput {
    private final Map<ResourceLocation, JsonElement> recipes = new TreeMap<>();

    @Override
    public void accept(ResourceLocation id, Recipe<?> recipe, AdvancementHolder advancement) {
        if (recipes.putIfAbsent(id, Recipe.CODEC.encode(recipe)) != null) throw new IllegalStateException("Duplicate recipe " + id);
    }

    public Map<ResourceLocation, JsonElement> recipes() { return recipes; }
}
