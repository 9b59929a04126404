// Stand-in for GarnoMex's JEI helpers: the recipes of a type that the client's world has loaded.
package dev.dubhe.garnomex.integration.jei.util;

import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;

public final class JeiRecipeUtil {

    @SuppressWarnings("unchecked")
    public static <T extends Recipe<?>, R extends T> List<RecipeHolder<R>> getRecipeHoldersFromType(RecipeType<T> type) {
        return (List<RecipeHolder<R>>) (List<?>) ((ServerLevel) Minecraft.getInstance().level).getRecipeManager().getAllRecipesFor(type);
    }
}
