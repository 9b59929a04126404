// Stand-in for Minecraft: one hit's damage type and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(DamageType type, Entity causingEntity) {
    public boolean is(TagKey<DamageType> tag) { return type.tags().contains(tag); }
    public Entity getEntity() { return causingEntity; }
}
