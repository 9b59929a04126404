// Stand-in for GarnoMex: its mod entry, which registers what the addon uses of it.
package dev.dubhe.garnomex;

import dev.dubhe.garnomex.init.*;
import dev.dubhe.garnomex.init.block.*;
import dev.dubhe.garnomex.init.item.*;
import dev.garnomex.lib.v2.registrum.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;

@Mod("garnomex")
public class GarnoMex {
    public static final Registrum REGISTRUM = Registrum.create("garnomex");

    public GarnoMex(IEventBus modEventBus) {
        ModRegistries.register(modEventBus);
        ModItemGroups.register(modEventBus);
        ModBlocks.register();
        ModItems.register();
    }
}
