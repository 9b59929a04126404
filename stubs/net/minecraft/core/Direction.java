// Stand-in for Minecraft: the six block faces.
package net.minecraft.core;

import net.minecraft.util.*;

import java.util.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);
    private final BlockPos normal;
    Direction(int x, int y, int z) { this.normal = new BlockPos(x, y, z); }
    public BlockPos getNormal() { return normal; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }

    public static Direction getNearest(double x, double y, double z) {
        Direction nearest = NORTH;
        // Minecraft starts from a tiny positive bound, so a zero vector gives NORTH there but DOWN
        // here.
        double best = Double.NEGATIVE_INFINITY;
        for (Direction direction : values()) {
            double dot = x * direction.normal.getX() + y * direction.normal.getY() + z * direction.normal.getZ();
            if (dot > best) {
                best = dot;
                nearest = direction;
            }
        }
        return nearest;
    }

    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public enum Axis {
        X, Y, Z
    }
}
