// Stand-in for Minecraft: a kind of damage and the damage type tags it is in.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;

import java.util.*;

public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {}
