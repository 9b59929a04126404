// Stand-in for Minecraft: an open GUI screen.
package net.minecraft.client.gui.screens;

public class Screen {}
