// Stand-in for Minecraft: dye colours.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only three of Minecraft's sixteen dye colours.
     */
    WHITE(0xF9FFFE), RED(0xB02E26), BLACK(0x1D1D21);
    private final int textureDiffuseColor;
    DyeColor(int textureDiffuseColor) { this.textureDiffuseColor = textureDiffuseColor; }
    public int getTextureDiffuseColor() { return textureDiffuseColor; }
}
