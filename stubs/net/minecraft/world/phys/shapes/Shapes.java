// Stand-in for Minecraft: shape factories.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

import java.util.*;

public final class Shapes {

    public static VoxelShape empty() { return new VoxelShape(List.of()); }
    public static VoxelShape block() { return create(new AABB(0, 0, 0, 1, 1, 1)); }
    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }

    /**
     * Only concatenates box lists; Minecraft ORs shapes together, merging overlapping boxes.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape other : others) boxes.addAll(other.toAabbs());
        return new VoxelShape(boxes);
    }
}
