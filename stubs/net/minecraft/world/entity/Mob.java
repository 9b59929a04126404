// Stand-in for Minecraft: a mob with a target and a brain.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

/**
 * The `LivingChangeTargetEvent` here is built from the mob and the new target only. The
 * target-type argument used by NeoForge's hook is not passed.
 */
public class Mob extends LivingEntity {
    private final Brain brain = new Brain();
    private LivingEntity target;
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity newTarget) {
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, newTarget));
        if (!event.isCanceled()) target = event.getNewAboutToBeSetTarget();
    }

    public Brain getBrain() { return brain; }
}
