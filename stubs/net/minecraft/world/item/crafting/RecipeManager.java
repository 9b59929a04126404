// Stand-in for Minecraft: the recipes a server loads from data/<namespace>/recipe/*.json.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import dev.garnomex.lib.v2.recipe.*;
import dev.garnomex.lib.v2.recipe.init.recipe.*;
import dev.garnomex.lib.v2.recipe.injection.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

import java.util.*;

public class RecipeManager implements IRecipeManagerExtension {
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new HashMap<>();
    private final InWorldRecipeManager inWorldRecipeManager;

    public RecipeManager() {
        // Recipes load once here, when the manager is constructed, and a recipe that fails to
        // decode is not caught; Minecraft loads them on each resource reload and skips bad files
        // with a logged error.
        ResourceManager.listResources("data", "recipe", id -> true).forEach((file, json) -> {
            Recipe<?> recipe = Recipe.CODEC.decode(json);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring("recipe/".length()));
            byType.computeIfAbsent(recipe.getType(), type -> new ArrayList<>()).add(new RecipeHolder<>(id, recipe));
        });
        this.inWorldRecipeManager = new InWorldRecipeManager(getAllRecipesFor(LibRecipeTypes.IN_WORLD_RECIPE.get()));
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return List.copyOf((List<RecipeHolder<T>>) (List<?>) byType.getOrDefault(type, List.of()));
    }

    @Override public InWorldRecipeManager anvillib$getInWorldRecipeManager() { return inWorldRecipeManager; }
}
