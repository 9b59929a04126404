// Stand-in for Minecraft: the client, with its player, open screen, world and key bindings.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public LocalPlayer player;
    public Screen screen;
    public Level level;
    public static Minecraft getInstance() { return INSTANCE; }
}
