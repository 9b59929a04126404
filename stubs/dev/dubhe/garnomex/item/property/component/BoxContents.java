// Stand-in for GarnoMex: the totems stored in an amulet box.
package dev.dubhe.garnomex.item.property.component;

import net.minecraft.world.item.*;

import java.util.*;

public record BoxContents(List<ItemStack> totems) { public static final BoxContents EMPTY = new BoxContents(List.of()); }
