// Stand-in for Minecraft: a block's shape, kept as the list of its boxes in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

import java.util.*;

public final class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }

    public AABB bounds() {
        return boxes.stream().reduce(AABB::minmax).orElseThrow(() -> new UnsupportedOperationException("No bounds for empty shape."));
    }
}
