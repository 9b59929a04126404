// Stand-in for GarnoMex's JEI plugin: the catalysts shared by anvil recipe categories.
package dev.dubhe.garnomex.integration.jei;

import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.*;

public final class GarnoMexJeiPlugin {

    public static void addAnvilProcessingCatalysts(IRecipeCatalystRegistration registration, RecipeType<?>... types) {
        registration.addRecipeCatalyst(new ItemStack(Items.ANVIL), types);
    }
}
