// Stand-in for GarnoMex's JEI helpers: shared drawables and the anvil's drop animation.
package dev.dubhe.garnomex.integration.jei.util;

import mezz.jei.api.gui.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import net.minecraft.resources.*;

public final class JeiRenderHelper {
    private static final ResourceLocation ARROWS = ResourceLocation.fromNamespaceAndPath("garnomex", "textures/gui/jei/arrows.png");
    public static IDrawable getSlotDefault(IGuiHelper helper) { return helper.getSlotDrawable(); }
    public static IDrawable getArrowInput(IGuiHelper helper) { return helper.createDrawable(ARROWS, 0, 0, 24, 17); }
    public static IDrawable getArrowOutput(IGuiHelper helper) { return helper.createDrawable(ARROWS, 0, 17, 24, 17); }

    public static float getAnvilAnimationOffset(ITickTimer timer) {
        float progress = (float) timer.getValue() / timer.getMaxValue();
        return -10.0F * Math.abs(1.0F - 2.0F * progress);
    }
}
