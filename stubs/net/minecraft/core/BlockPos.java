// Stand-in for Minecraft: a block position.
package net.minecraft.core;

import com.mojang.serialization.*;
import net.minecraft.world.phys.*;

import java.util.*;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    /**
     * A list shorter than three throws here; Minecraft's codec reads an int stream and returns an
     * error result for a wrong length.
     */
    public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(xyz -> new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2)),
            pos -> List.of(pos.getX(), pos.getY(), pos.getZ()));
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int distManhattan(BlockPos other) { return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z); }
    @Override public boolean equals(Object other) { return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public long asLong() {
        return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | (long) getY() & 0xFFFL;
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX() + x, getY() + y, getZ() + z); }
    public BlockPos offset(BlockPos offset) { return offset(offset.x, offset.y, offset.z); }
    public BlockPos relative(Direction direction) { return relative(direction, 1); }

    public BlockPos relative(Direction direction, int distance) {
        BlockPos normal = direction.getNormal();
        return offset(normal.getX() * distance, normal.getY() * distance, normal.getZ() * distance);
    }

    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public BlockPos immutable() { return this; }
    public Vec3 getCenter() { return Vec3.atCenterOf(this); }
}
