// Stand-in for JEI API: one laid-out slot.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {}
