/*
 * Wires this addon's generated assets into the shared Registrum data generation. gatherData hands
 * the GatherDataEvent to IntegrationHook, and init registers two generators: language entries from
 * generateLanguage and recipes from AddonRecipeLoader.init. generateLanguage adds fixed English
 * strings for tooltips, messages and recipe-viewer categories, then adds configuration screen
 * strings through addConfigTranslation and finally lets ConfigData read AddonConfig with the same
 * provider.
 */
package dev.garnomex.slugplus.data;

import dev.garnomex.lib.v2.config.ConfigData;
import dev.garnomex.lib.v2.integration.IntegrationHook;
import dev.garnomex.lib.v2.registrum.providers.ProviderType;
import dev.garnomex.lib.v2.registrum.providers.RegistrumLangProvider;
import dev.garnomex.slugplus.AddonConfig;
import dev.garnomex.slugplus.GarnoMexSlugPlus;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "garnomex_slugplus")
public class AddonDatagen {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // The event is only stored through IntegrationHook here; the language and recipe output
        // comes from the generators that init registers.
        IntegrationHook.setEvent(event);
    }

    public static void init() {
        // Registration only queues the callbacks; they run whenever Registrum builds the matching
        // provider type, so init must run before that happens.
        GarnoMexSlugPlus.REGISTRUM.addDataGenerator(ProviderType.LANG, AddonDatagen::generateLanguage);
        GarnoMexSlugPlus.REGISTRUM.addDataGenerator(ProviderType.RECIPE, AddonRecipeLoader::init);
    }

    /**
     * Keys must follow "type.garnomex_slugplus.<id>..." so they match the registered ids, for
     * example "item.garnomex_slugplus.seedcops.tooltip".
     */
    private static void generateLanguage(RegistrumLangProvider provider) {
        provider.add(
            "item.garnomex_slugplus.seedcops.tooltip",
            "Popcorn stick, a quality food. Shift-right-click to open; spoils half a day after opening."
        );
        provider.add(
            "item.garnomex_slugplus.open_seedcops.tooltip",
            "An opened popcorn stick, a quality food. Spoils half a day after opening."
        );
        provider.add(
            "block.garnomex_slugplus.sluganvil.tooltip",
            "You should not disturb a sleeping kitty (seriously)."
        );
        provider.add(
            "block.garnomex_slugplus.entity_pipe.tooltip",
            "A radiant-alloy pipe capable of transporting any entity."
        );
        provider.add(
            "block.garnomex_slugplus.electric_centipede.tooltip",
            "Each click adds 1 kW to the current cycle. Every 3 seconds, that total becomes the output, then the cycle resets and supplies the attached block."
        );
        // The %s placeholder is filled with the click count by whatever code formats this message.
        provider.add(
            "message.garnomex_slugplus.electric_centipede.accumulated",
            "This cycle: %s Clicks"
        );
        provider.add(
            "item.garnomex_slugplus.hunter_amulet.tooltip",
            "Uses food level as saturation for natural regeneration."
        );
        provider.add(
            "item.garnomex_slugplus.survivor_amulet.tooltip",
            "Reduces final damage taken by 1."
        );
        provider.add(
            "item.garnomex_slugplus.spearmaster_amulet.tooltip",
            "Bows consume 1 food instead of arrows; successful attacks restore 1 food."
        );
        provider.add(
            "item.garnomex_slugplus.artificer_amulet.tooltip",
            "Grants explosion immunity and knockback immunity. Double-tap Shift to boost in the direction you are looking; stores up to 10 charges and restores one every 2 seconds. Each boost grants 3 seconds of fall damage immunity."
        );
        provider.add(
            "item.garnomex_slugplus.rivulet_amulet.tooltip",
            "Grants Conduit Power and Dolphin's Grace for 1 minute."
        );
        provider.add(
            "item.garnomex_slugplus.monk_amulet.tooltip",
            "Makes other creatures neutral toward you; provoked creatures still retaliate."
        );
        // These category and entity labels use gui keys rather than item or block ids, so they
        // follow the category naming instead of the registry-id pattern above.
        provider.add(
            "gui.garnomex_slugplus.category.bio_anvil_element_slurry",
            "Bio-Anvil Element Slurry"
        );
        provider.add(
            "gui.garnomex_slugplus.category.bio_anvil_element_slurry.entity.player",
            "Player"
        );
        provider.add(
            "gui.garnomex_slugplus.category.bio_anvil_element_slurry.entity.animal",
            "Animal"
        );
        provider.add(
            "gui.garnomex_slugplus.category.bio_anvil_element_slurry.entity.monster",
            "Monster"
        );

        addConfigTranslation(
            provider,
            "garnomex_slugplus.configuration.title",
            "GarnoMex SlugPlus Configuration"
        );
        // The server section has both a plain key and a .title key, each with the same text, so
        // the config screen finds a label under either name.
        addConfigTranslation(
            provider,
            "garnomex_slugplus.configuration.section.garnomex_slugplus.server.toml",
            "GarnoMex SlugPlus Server Configuration"
        );
        addConfigTranslation(
            provider,
            "garnomex_slugplus.configuration.section.garnomex_slugplus.server.toml.title",
            "GarnoMex SlugPlus Server Configuration"
        );
        // The key pair is the config entry's name plus a .tooltip variant, matching the entity
        // pipe interval setting.
        addConfigTranslation(
            provider,
            "garnomex_slugplus.configuration.entity_pipe_transport_interval_ticks",
            "Entity Pipe Transport Interval"
        );
        addConfigTranslation(
            provider,
            "garnomex_slugplus.configuration.entity_pipe_transport_interval_ticks.tooltip",
            "Ticks required for an entity to move forward by one pipe block"
        );

        // Runs after every addConfigTranslation call, so ConfigData.ADDED already holds all
        // hand-written config keys when the config class is read.
        ConfigData.readConfigClass(provider, AddonConfig.class);
    }

    private static void addConfigTranslation(
        RegistrumLangProvider provider,
        String key,
        String value
    ) {
        // Unlike the plain provider.add calls above, each config key is also recorded in
        // ConfigData.ADDED.
        provider.add(key, value);
        ConfigData.ADDED.add(key);
    }
}
