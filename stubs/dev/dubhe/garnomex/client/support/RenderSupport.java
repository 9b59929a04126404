// Stand-in for GarnoMex: draws a block in a GUI; here it logs the block on the canvas.
package dev.dubhe.garnomex.client.support;

import net.minecraft.client.gui.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public final class RenderSupport {
    public static final int SINGLE_BLOCK = 1;

    public static void renderBlock(GuiGraphics graphics, BlockState state, float x, float y, float z, float scale, int lighting) {
        graphics.drawn.add("block " + BuiltInRegistries.BLOCK.getKey(state.getBlock()) + " at " + x + "," + y);
    }
}
