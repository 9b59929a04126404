// Stand-in for JEI API: where plugins add recipes to a category.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.*;

import java.util.*;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
