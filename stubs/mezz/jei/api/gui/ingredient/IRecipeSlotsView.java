// Stand-in for JEI API: the laid-out slots of a recipe, as draw sees them.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
