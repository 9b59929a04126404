// Stand-in for GarnoMex: the items the addon uses.
package dev.dubhe.garnomex.init.item;

import dev.dubhe.garnomex.*;
import dev.garnomex.lib.v2.registrum.util.entry.*;
import net.minecraft.world.item.*;

public final class ModItems {
    public static final ItemEntry<Item> AMULET_BOX = GarnoMex.REGISTRUM.item("amulet_box", Item::new)
            .properties(properties -> properties.stacksTo(1))
            .register();

    public static void register() {}
}
