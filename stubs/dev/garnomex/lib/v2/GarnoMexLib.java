// Stand-in for GarnoMex lib: its mod entry, which registers the in-world recipe type and its own predicate type.
package dev.garnomex.lib.v2;

import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.lib.v2.recipe.init.recipe.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;

@Mod("garnomex_lib")
public class GarnoMexLib {
    public GarnoMexLib(IEventBus modEventBus) {
        LibRegistries.register(modEventBus);
        LibRecipeTypes.register(modEventBus);
    }
}
