// Stand-in for Minecraft: the bow.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    public static float getPowerForTime(int charge) {
        float drawn = charge / 20.0F;
        return Math.min((drawn * drawn + drawn * 2.0F) / 3.0F, 1.0F);
    }
}
