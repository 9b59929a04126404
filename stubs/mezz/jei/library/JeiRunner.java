// Stand-in for JEI itself: builds the loaded mods' @JeiPlugin classes with their no-argument constructors, runs
// their registrations, and lays out and draws recipes the way JEI's recipe view would, recording what it sees.
package mezz.jei.library;

import mezz.jei.api.*;
import mezz.jei.api.gui.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import net.neoforged.fml.*;

import java.util.*;
import java.util.function.*;

public final class JeiRunner implements IJeiHelpers, IGuiHelper, IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    private static final ResourceLocation SLOT = ResourceLocation.fromNamespaceAndPath("jei", "textures/jei/atlas/gui/slot.png");
    public final List<IModPlugin> plugins = new ArrayList<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public static JeiRunner run() throws ReflectiveOperationException {
        JeiRunner jei = new JeiRunner();
        for (ModContainer mod : ModList.get().getMods()) {
            for (Class<?> type : mod.getScanResult()) {
                if (type.isAnnotationPresent(JeiPlugin.class)) jei.plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            }
        }
        jei.plugins.forEach(plugin -> plugin.registerCategories(jei));
        jei.plugins.forEach(plugin -> plugin.registerRecipes(jei));
        jei.plugins.forEach(plugin -> plugin.registerRecipeCatalysts(jei));
        return jei;
    }

    /**
     * JEI lays out with the player's current focus; here every layout gets an empty focus group.
     */
    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }, recipe, new mezz.jei.api.recipe.IFocusGroup() {});
        return slots;
    }

    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        // JEI passes the real mouse position and slots; here they are 0,0 and an empty view.
        category.draw(recipe, new mezz.jei.api.gui.ingredient.IRecipeSlotsView() {}, graphics, 0, 0);
        return graphics;
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }
    @Override public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(catalyst);
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return (graphics, x, y) -> graphics.blit(texture, x, y, u, v, width, height);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return (graphics, x, y) -> graphics.renderItem(stack, x, y);
    }

    @Override public IDrawable getSlotDrawable() { return createDrawable(SLOT, 0, 0, 18, 18); }

    @Override
    public ITickTimer createTickTimer(int ticksPerCycle, int maxValue, boolean countDown) {
        return new ITickTimer() {
            @Override
            public int getValue() {
                int value = (int) (Util.getMillis() / 50 % ticksPerCycle * maxValue / ticksPerCycle);
                return countDown ? maxValue - value : value;
            }

            @Override public int getMaxValue() { return maxValue; }
        };
    }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<ItemStack> items = new ArrayList<>();
        public final List<Component> tooltip = new ArrayList<>();
        public Fluid fluid;
        public long fluidAmount;
        public long fluidCapacity;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { items.add(stack); return this; }

        /**
         * JEI adds each fluid as another ingredient of the slot; here a later call replaces the
         * earlier fluid.
         */
        @Override public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) { this.fluid = fluid; fluidAmount = amount; return this; }
        /**
         * The show flag, width and height are ignored.
         */
        @Override public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean show, int width, int height) { fluidCapacity = capacity; return this; }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            // JEI runs the callback each time the slot's tooltip is shown; here it runs once, at
            // once, with an empty slot view.
            callback.onRichTooltip(new mezz.jei.api.gui.ingredient.IRecipeSlotView() {}, tooltip::add);
            return this;
        }
    }
}
