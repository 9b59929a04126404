// Stand-in for Minecraft: one hit's damage type and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
    private final DamageType type;
    private final Entity causingEntity;

    public DamageSource(DamageType type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public boolean is(TagKey<DamageType> tag) { return type.tags().contains(tag); }
    public Entity getEntity() { return causingEntity; }
    public DamageType type() { return type; }
}
