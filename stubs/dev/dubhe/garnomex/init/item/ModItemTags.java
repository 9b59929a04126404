// Stand-in for GarnoMex: the item tags it names.
package dev.dubhe.garnomex.init.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public final class ModItemTags {
    public static final TagKey<Item> SILVER_INGOTS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "ingots/silver"));
    public static final TagKey<Item> SILVER_NUGGETS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "nuggets/silver"));
    public static final TagKey<Item> AMULET = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("garnomex", "amulet"));
}
