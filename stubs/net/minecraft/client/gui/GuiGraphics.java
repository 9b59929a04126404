// Stand-in for Minecraft: a GUI canvas that logs what is drawn on it instead of rendering.
package net.minecraft.client.gui;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " " + width + "x" + height + " at " + x + "," + y);
    }

    public void renderItem(ItemStack stack, int x, int y) { drawn.add("item " + stack.getItem() + " at " + x + "," + y); }
}
