// Stand-in for JEI API: something drawn in a recipe view.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.*;

public interface IDrawable {
    int getWidth();
    int getHeight();
    void draw(GuiGraphics graphics, int xOffset, int yOffset);
}
