// Stand-in for JEI API: a value that counts with the game ticks, for animations.
package mezz.jei.api.gui;

public interface ITickTimer {
    int getValue();
    int getMaxValue();
}
