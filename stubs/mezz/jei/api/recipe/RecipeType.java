// Stand-in for JEI API: the id and class of a recipe category's recipes.
package mezz.jei.api.recipe;

import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) {
        return new RecipeType<>(uid, (Class) RecipeHolder.class);
    }
}
