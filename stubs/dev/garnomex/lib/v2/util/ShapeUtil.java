// Stand-in for GarnoMex lib: turns a block shape about the block's centre.
package dev.garnomex.lib.v2.util;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public final class ShapeUtil {

    public static VoxelShape rotate(Direction.Axis axis, int degrees, VoxelShape shape) {
        int turns = Math.floorMod(degrees / 90, 4);
        int cos = new int[]{1, 0, -1, 0}[turns];
        int sin = new int[]{0, 1, 0, -1}[turns];
        VoxelShape rotated = Shapes.empty();
        for (AABB box : shape.toAabbs()) {
            double[] min = turn(axis, cos, sin, box.minX, box.minY, box.minZ);
            double[] max = turn(axis, cos, sin, box.maxX, box.maxY, box.maxZ);
            rotated = Shapes.or(rotated, Shapes.create(new AABB(min[0], min[1], min[2], max[0], max[1], max[2])));
        }
        return rotated;
    }

    private static double[] turn(Direction.Axis axis, int cos, int sin, double x, double y, double z) {
        double[] point = {x - 0.5, y - 0.5, z - 0.5};
        int a = axis == Direction.Axis.X ? 1 : 0;
        int b = axis == Direction.Axis.Z ? 1 : 2;
        double first = point[a];
        double second = point[b];
        point[a] = first * cos + second * sin;
        point[b] = second * cos - first * sin;
        return new double[]{point[0] + 0.5, point[1] + 0.5, point[2] + 0.5};
    }
}
