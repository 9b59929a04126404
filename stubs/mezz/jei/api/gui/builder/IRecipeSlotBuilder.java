// Stand-in for JEI API: sets up one slot of a recipe layout.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);
    IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount);
    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);
    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
