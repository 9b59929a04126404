// Stand-in for GarnoMex: events of falling anvils, posted on NeoForge.EVENT_BUS.
package dev.dubhe.garnomex.api.event;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class AnvilEvent extends Event {
    public static class HurtEntity extends AnvilEvent {
        private final Entity hurtedEntity;
        private final float damage;

        public HurtEntity(Entity hurtedEntity, float damage) {
            this.hurtedEntity = hurtedEntity;
            this.damage = damage;
        }

        public Entity getHurtedEntity() { return hurtedEntity; }
        public float getDamage() { return damage; }
    }
}
