/*
 * Entry point that NeoForge constructs for the garnomex_slugplus mod. Class loading registers the
 * server config and creates the registrum. The constructor then passes the mod event bus to the
 * fluid, trigger, predicate, attachment, amulet and item group registration classes, runs datagen
 * setup, and subscribes a listener that registers network payloads when the bus fires that event.
 */
package dev.garnomex.slugplus;

import dev.garnomex.lib.v2.config.ConfigManager;
import dev.garnomex.lib.v2.network.register.NetworkRegistrar;
import dev.garnomex.lib.v2.registrum.Registrum;
import dev.garnomex.slugplus.data.AddonDatagen;
import dev.garnomex.slugplus.init.AddonAmuletDefinitionTypes;
import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.garnomex.slugplus.init.AddonAttachments;
import dev.garnomex.slugplus.init.AddonBlockEntities;
import dev.garnomex.slugplus.init.AddonBlocks;
import dev.garnomex.slugplus.init.AddonFluids;
import dev.garnomex.slugplus.init.AddonItemGroups;
import dev.garnomex.slugplus.init.AddonItems;
import dev.garnomex.slugplus.init.AddonRecipePredicateTypes;
import dev.garnomex.slugplus.init.AddonRecipeTriggers;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("garnomex_slugplus")
public class GarnoMexSlugPlus {
    public static final String MOD_ID = "garnomex_slugplus";
    /**
     * This is set during static initialization, so CONFIG already exists before the constructor
     * runs.
     */
    public static final AddonConfig CONFIG = ConfigManager.register(
            MOD_ID,
            AddonConfig::new
    );
    public static final Registrum REGISTRUM = Registrum.create(MOD_ID);

    public GarnoMexSlugPlus(IEventBus modEventBus, ModContainer modContainer) {
        AddonFluids.register(modEventBus);
        AddonRecipeTriggers.register(modEventBus);
        AddonRecipePredicateTypes.register(modEventBus);
        AddonAttachments.register(modEventBus);
        AddonAmuletTypes.register(modEventBus);
        AddonAmuletDefinitionTypes.register(modEventBus);
        AddonItemGroups.register(modEventBus);
        // Items, blocks and block entities register without the event bus, unlike the calls above.
        AddonItems.register();
        AddonBlocks.register();
        AddonBlockEntities.register();

        AddonDatagen.init();
        // Runs later, only when the mod bus posts RegisterPayloadHandlersEvent.
        modEventBus.addListener(GarnoMexSlugPlus::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The payload protocol version is "1", and this versioned registrar goes to
        // NetworkRegistrar together with MOD_ID.
        NetworkRegistrar.register(event.registrar("1"), MOD_ID);
    }

    /**
     * For example, of("example") gives garnomex_slugplus:example. The path must be a valid
     * resource path, or ResourceLocation throws.
     */
    public static ResourceLocation of(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
