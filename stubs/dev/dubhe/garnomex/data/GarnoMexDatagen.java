// Stand-in for GarnoMex: the unlock conditions its recipes use.
package dev.dubhe.garnomex.data;

import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class GarnoMexDatagen {

    public static String hasItem(ItemLike item) { return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }
    public static String hasItem(TagKey<Item> tag) { return "has_" + tag.location().getPath().replace('/', '_'); }

    public static Criterion<?> has(ItemLike item) {
        return new Criterion<>(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
    }

    public static Criterion<?> has(TagKey<Item> tag) { return new Criterion<>("#" + tag.location()); }
}
