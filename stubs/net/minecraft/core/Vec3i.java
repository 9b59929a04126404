// Stand-in for Minecraft: an integer vector.
package net.minecraft.core;

public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int distManhattan(Vec3i other) { return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z); }
    @Override public boolean equals(Object other) { return other instanceof Vec3i vec && vec.x == x && vec.y == y && vec.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
