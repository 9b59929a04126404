// Stand-in for GarnoMex lib: what the lib adds to the game's recipe manager.
package dev.garnomex.lib.v2.recipe.injection;

import dev.garnomex.lib.v2.recipe.*;

public interface IRecipeManagerExtension {
    InWorldRecipeManager anvillib$getInWorldRecipeManager();
}
