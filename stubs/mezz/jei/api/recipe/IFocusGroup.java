// Stand-in for JEI API: what the player is looking up.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
