/*
 * Lists, in a recipe viewer category, the in-world recipes in which an anvil hurts an entity of a
 * given category over a fish tank and fills it with fluid. `registerRecipes` keeps only the
 * recipes that pass `isBioSlurryRecipe`. `setRecipe` then pulls the entity-category predicate and
 * the producing cauldron predicate back out of each recipe. It lays out one input slot and one
 * fluid output slot. `draw` paints the slot frames, the arrows and an anvil bobbing above a fish
 * tank. The filter applies the same tests that the `orElseThrow` lookups rely on, so recipes added
 * through `registerRecipes` always resolve.
 */
package dev.garnomex.slugplus.integration.jei.category;

import dev.garnomex.lib.v2.recipe.InWorldRecipe;
import dev.garnomex.lib.v2.recipe.init.recipe.LibRecipeTypes;
import dev.garnomex.lib.v2.recipe.predicate.IRecipePredicate;
import dev.garnomex.slugplus.init.AddonRecipeTriggers;
import dev.garnomex.slugplus.integration.jei.AddonJeiPlugin;
import dev.garnomex.slugplus.recipe.BioEntityCategory;
import dev.garnomex.slugplus.recipe.predicate.HasEntityCategory;
import dev.dubhe.garnomex.client.support.RenderSupport;
import dev.dubhe.garnomex.init.block.ModBlocks;
import dev.dubhe.garnomex.integration.jei.GarnoMexJeiPlugin;
import dev.dubhe.garnomex.integration.jei.util.JeiRecipeUtil;
import dev.dubhe.garnomex.integration.jei.util.JeiRenderHelper;
import dev.dubhe.garnomex.recipe.anvil.predicate.block.HasCauldron;

import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

/**
 * Each displayed recipe is a holder of a generic in-world recipe; what makes it a bio-slurry
 * recipe lies only in its trigger and predicates.
 */
public final class BioAnvilElementSlurryCategory implements IRecipeCategory<RecipeHolder<InWorldRecipe>> {
    private static final int WIDTH = 162;
    private static final int HEIGHT = 64;

    private final IDrawable icon;
    private final IDrawable slot;
    private final IDrawable arrowInput;
    private final IDrawable arrowOutput;
    private final ITickTimer timer;
    private final Component title;

    public BioAnvilElementSlurryCategory(IGuiHelper helper) {
        this.icon = helper.createDrawableItemStack(ModBlocks.FISH_TANK.asStack());
        this.slot = JeiRenderHelper.getSlotDefault(helper);
        this.arrowInput = JeiRenderHelper.getArrowInput(helper);
        this.arrowOutput = JeiRenderHelper.getArrowOutput(helper);
        // A 30-tick cycle that counts from 60 down to 0 and repeats; `draw` turns it into the
        // anvil's vertical offset.
        this.timer = helper.createTickTimer(30, 60, true);
        this.title = Component.translatable("gui.garnomex_slugplus.category.bio_anvil_element_slurry");
    }

    @Override
    public RecipeType<RecipeHolder<InWorldRecipe>> getRecipeType() {
        return AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(
            IRecipeLayoutBuilder builder,
            RecipeHolder<InWorldRecipe> recipeHolder,
            IFocusGroup focuses
    ) {
        InWorldRecipe recipe = recipeHolder.value();
        // Both lookups throw `NoSuchElementException` when no matching predicate exists;
        // `registerRecipes` only admits recipes where both are present.
        HasEntityCategory entityPredicate = findEntityPredicate(recipe);
        HasCauldron cauldron = findCauldronPredicate(recipe);
        // The cauldron predicate's `transform` is a fluid id looked up in the fluid registry, and
        // `produce` is the amount shown.
        Fluid output = BuiltInRegistries.FLUID.get(cauldron.transform());

        // The slot sits one pixel inside the frame drawn at (10, 23) in `draw`, so move both
        // together. The tooltip adds the category's translated name, because one item is shown for
        // the whole category.
        builder.addSlot(RecipeIngredientRole.INPUT, 11, 24)
                .addItemStack(representative(entityPredicate.category()))
                .addRichTooltipCallback((slotView, tooltip) -> tooltip.add(
                        Component.translatable(entityPredicate.category().translationKey())
                ));
        // Capacity equals the produced amount, so the 16x16 gauge always renders full and the
        // tooltip shows amount over capacity.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 134, 24)
                .setFluidRenderer(cauldron.produce(), true, 16, 16)
                .addFluidStack(output, cauldron.produce());
    }

    @Override
    public void draw(
            RecipeHolder<InWorldRecipe> recipeHolder,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics graphics,
            double mouseX,
            double mouseY
    ) {
        // Frames are offset by -1 from the slot positions in `setRecipe`: (10, 23) frames (11, 24)
        // and (133, 23) frames (134, 24).
        slot.draw(graphics, 10, 23);
        slot.draw(graphics, 133, 23);
        arrowInput.draw(graphics, 38, 30);
        arrowOutput.draw(graphics, 108, 29);

        // Only the anvil's y moves with the timer; the fish tank below stays fixed at y 41.
        float anvilYOffset = JeiRenderHelper.getAnvilAnimationOffset(timer);
        RenderSupport.renderBlock(
                graphics,
                Blocks.ANVIL.defaultBlockState(),
                81, 20 + anvilYOffset,
                20, 12,
                RenderSupport.SINGLE_BLOCK
        );
        RenderSupport.renderBlock(
                graphics,
                ModBlocks.FISH_TANK.getDefaultState(),
                81, 41,
                0, 12,
                RenderSupport.SINGLE_BLOCK
        );
    }

    private static ItemStack representative(BioEntityCategory category) {
        // A switch expression over an enum must cover every constant, so a new `BioEntityCategory`
        // value stops compilation until a case is added here.
        return switch (category) {
            case PLAYER -> new ItemStack(Items.PLAYER_HEAD);
            case ANIMAL -> new ItemStack(Items.COW_SPAWN_EGG);
            case MONSTER -> new ItemStack(Items.ZOMBIE_SPAWN_EGG);
        };
    }

    /**
     * Takes the first match, searching conflicting predicates before non-conflicting ones.
     */
    private static HasEntityCategory findEntityPredicate(InWorldRecipe recipe) {
        return predicates(recipe)
                .filter(HasEntityCategory.class::isInstance)
                .map(HasEntityCategory.class::cast)
                .findFirst()
                .orElseThrow();
    }

    /**
     * Uses the same test as `isBioSlurryRecipe`: a positive `produce` and a non-empty `transform`.
     * Cauldron predicates that only check the block are skipped.
     */
    private static HasCauldron findCauldronPredicate(InWorldRecipe recipe) {
        return predicates(recipe)
                .filter(HasCauldron.class::isInstance)
                .map(HasCauldron.class::cast)
                .filter(predicate -> predicate.produce() > 0 && HasCauldron.isNotEmpty(predicate.transform()))
                .findFirst()
                .orElseThrow();
    }

    /**
     * Builds a new stream on every call, so callers such as `isBioSlurryRecipe` can search the
     * predicates more than once.
     */
    private static Stream<IRecipePredicate<?>> predicates(InWorldRecipe recipe) {
        return Stream.concat(recipe.conflicting().stream(), recipe.nonConflicting().stream());
    }

    private static boolean isBioSlurryRecipe(RecipeHolder<InWorldRecipe> holder) {
        InWorldRecipe recipe = holder.value();
        // All three must hold: the anvil-hurt-entity trigger, some entity-category predicate, and
        // a cauldron predicate that produces fluid. A recipe whose only cauldron predicate has
        // `produce` 0 is left out.
        return recipe.trigger() == AddonRecipeTriggers.ON_ANVIL_HURT_ENTITY.get()
                && predicates(recipe).anyMatch(HasEntityCategory.class::isInstance)
                && predicates(recipe)
                .filter(HasCauldron.class::isInstance)
                .map(HasCauldron.class::cast)
                .anyMatch(predicate -> predicate.produce() > 0 && HasCauldron.isNotEmpty(predicate.transform()));
    }

    public static void registerRecipes(IRecipeRegistration registration) {
        // Starts from every in-world recipe holder and keeps only those that pass
        // `isBioSlurryRecipe`.
        List<RecipeHolder<InWorldRecipe>> recipes = JeiRecipeUtil
                .<InWorldRecipe, InWorldRecipe>getRecipeHoldersFromType(LibRecipeTypes.IN_WORLD_RECIPE.get())
                .stream()
                .filter(BioAnvilElementSlurryCategory::isBioSlurryRecipe)
                .toList();

        registration.addRecipes(AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY, recipes);
    }

    public static void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The shared anvil-processing catalysts come from the base plugin; the fish tank is added
        // as a catalyst of its own.
        GarnoMexJeiPlugin.addAnvilProcessingCatalysts(registration, AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY);
        registration.addRecipeCatalyst(
                ModBlocks.FISH_TANK.asStack(),
                AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY
        );
    }
}
