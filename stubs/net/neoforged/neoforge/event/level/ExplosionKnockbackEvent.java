// Stand-in for NeoForge: posted with the knockback an explosion is about to give an entity.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;

public class ExplosionKnockbackEvent extends Event {
    private final Level level;
    private final Entity entity;
    private Vec3 knockbackVelocity;

    /**
     * Unlike NeoForge's event, this stub takes and keeps no Explosion, so it offers no
     * getExplosion.
     */
    public ExplosionKnockbackEvent(Level level, Entity entity, Vec3 knockbackVelocity) {
        this.level = level;
        this.entity = entity;
        this.knockbackVelocity = knockbackVelocity;
    }

    public Level getLevel() { return level; }
    public Entity getAffectedEntity() { return entity; }
    public Vec3 getKnockbackVelocity() { return knockbackVelocity; }
    public void setKnockbackVelocity(Vec3 knockbackVelocity) { this.knockbackVelocity = knockbackVelocity; }
}
