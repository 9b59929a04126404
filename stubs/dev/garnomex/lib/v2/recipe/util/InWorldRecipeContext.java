// Stand-in for GarnoMex lib: where and on whom in-world recipes are tested, and the effects they queue.
package dev.garnomex.lib.v2.recipe.util;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

import java.util.*;

public class InWorldRecipeContext {
    private final ServerLevel level;
    private final Vec3 pos;
    private final Entity entity;
    private final List<Runnable> effects = new ArrayList<>();

    public InWorldRecipeContext(ServerLevel level, Vec3 pos, Entity entity) {
        this.level = level;
        this.pos = pos;
        this.entity = entity;
    }

    public ServerLevel getLevel() { return level; }
    public BlockPos getBlockPos() { return BlockPos.containing(pos.x, pos.y, pos.z); }
    public Entity getEntity() { return entity; }
    public void queue(Runnable effect) { effects.add(effect); }

    public void accept() {
        List<Runnable> queued = List.copyOf(effects);
        effects.clear();
        queued.forEach(Runnable::run);
    }
}
