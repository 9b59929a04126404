// Stand-in for JEI API: something drawn in a recipe view.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.*;

@FunctionalInterface
public interface IDrawable {
    void draw(GuiGraphics graphics, int xOffset, int yOffset);
}
