// Stand-in for Minecraft: the client's key bindings.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyShift = new KeyMapping(340);
}
