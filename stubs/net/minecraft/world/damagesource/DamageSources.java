// Stand-in for Minecraft: the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

import java.util.*;

public class DamageSources {
    /**
     * Types carry only the tags listed here, not vanilla's data-defined tag sets.
     */
    private static DamageSource source(String msgId, Entity entity, TagKey<DamageType>... tags) {
        return new DamageSource(new DamageType(msgId, Set.of(tags)), entity);
    }

    public DamageSource generic() { return source("generic", null); }
    public DamageSource fall() { return source("fall", null, DamageTypeTags.IS_FALL); }
    public DamageSource explosion(Entity source) { return source("explosion", source, DamageTypeTags.IS_EXPLOSION); }
    public DamageSource fellOutOfWorld() { return source("outOfWorld", null, DamageTypeTags.BYPASSES_INVULNERABILITY); }
    public DamageSource playerAttack(Player player) { return source("player", player); }
}
