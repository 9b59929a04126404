// Stand-in for Minecraft: a key binding, bound to a key or a mouse button.
package net.minecraft.client;

public class KeyMapping {
    private int code;
    private boolean mouse;
    public KeyMapping(int keyCode) { this.code = keyCode; }

    public void setKey(int code, boolean mouse) {
        this.code = code;
        this.mouse = mouse;
    }

    public boolean matches(int keyCode, int scanCode) { return !mouse && keyCode == code; }
    public boolean matchesMouse(int button) { return mouse && button == code; }
}
