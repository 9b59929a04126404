/*
 * Connects the addon to JEI, which finds this class through @JeiPlugin and calls its hooks. JEI
 * calls registerCategories before registerRecipes and registerRecipeCatalysts. The category must
 * exist before recipes or catalysts can refer to its type. All real work is handed to
 * BioAnvilElementSlurryCategory, and this class only forwards the registration objects to it.
 */
package dev.garnomex.slugplus.integration.jei;

import dev.garnomex.lib.v2.recipe.InWorldRecipe;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.integration.jei.category.BioAnvilElementSlurryCategory;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

@JeiPlugin
public final class AddonJeiPlugin implements IModPlugin {
    /**
     * This recipe type is keyed by the addon's "bio_anvil_element_slurry" id and wraps
     * RecipeHolder<InWorldRecipe>. JEI uses the same key to match recipes to the category.
     */
    public static final RecipeType<RecipeHolder<InWorldRecipe>> BIO_ANVIL_ELEMENT_SLURRY =
            RecipeType.createRecipeHolderType(GarnoMexSlugPlus.of("bio_anvil_element_slurry"));

    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies the plugin by this id, so it must be unique among loaded plugins.
        return GarnoMexSlugPlus.of("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The GUI helper provides the drawables the category renders with.
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new BioAnvilElementSlurryCategory(guiHelper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        BioAnvilElementSlurryCategory.registerRecipes(registration);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        BioAnvilElementSlurryCategory.registerRecipeCatalysts(registration);
    }
}
