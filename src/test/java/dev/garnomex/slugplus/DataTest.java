/*
 * Checks the mod's registered content and its generated data against the committed files. One test
 * posts a GatherDataEvent into a temporary folder and requires that folder's file tree to equal
 * src/generated/resources, comparing path by path and text by text. The other tests read those
 * committed JSON files, or read the live registries after constructing a Host, whose static
 * initializer loads the mod once per JVM. files flattens a tree into a sorted map from relative
 * path to text, generated parses one committed file into a JsonObject, and count tallies registry
 * ids in the mod's namespace.
 */
package dev.garnomex.slugplus;

import com.google.gson.*;
import dev.dubhe.garnomex.init.*;
import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.slugplus.init.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import static org.junit.jupiter.api.Assertions.*;

class DataTest {
    /**
     * The path is relative, so it resolves against the working directory the tests run in; it
     * holds the committed output of data generation.
     */
    private static final Path GENERATED = Path.of("src/generated/resources");

    private static Map<Path, String> files(Path root) throws IOException {
        try (Stream<Path> walk = Files.walk(root)) {
            Map<Path, String> files = new TreeMap<>();
            // Each path is relativized against its own root so that trees under different roots
            // compare equal, and the TreeMap keeps the keys sorted so both maps print in
            // comparable order when the assertion fails.
            for (Path file : walk.filter(Files::isRegularFile).toList()) files.put(root.relativize(file), Files.readString(file));
            return files;
        }
    }

    private static JsonObject generated(String path) throws IOException {
        return JsonParser.parseString(Files.readString(GENERATED.resolve(path))).getAsJsonObject();
    }

    // Data generation writes exactly the committed language and recipe files.
    @Test
    void dataGenerationGivesTheCommittedFiles(@TempDir Path output) throws IOException {
        // The first use of Host runs its static ModLoader.load, so the mod's registrations exist
        // before the event is posted.
        new Host();
        ModLoader.postEvent(new GatherDataEvent(output, Set.of(GarnoMexSlugPlus.MOD_ID)));
        // One assertion covers both the set of relative paths and each file's text, so an extra,
        // missing or changed generated file fails it.
        assertEquals(files(GENERATED), files(output));
        JsonObject lang = generated("assets/garnomex_slugplus/lang/en_us.json");
        // Counting all 41 top-level keys makes a translation added or dropped in code fail here
        // even while the five keys checked below remain.
        assertEquals(41, lang.size());
        for (String key : List.of("item.garnomex_slugplus.seedcops.tooltip", "block.garnomex_slugplus.sluganvil", "item.garnomex_slugplus.open_seedcops",
                "itemGroup.garnomex_slugplus.addon_items", "garnomex_slugplus.configuration.entity_pipe_transport_interval_ticks.tooltip")) {
            assertTrue(lang.has(key), key);
        }
    }

    // The recipes hold the ingredients the code gives.
    @Test
    void recipesHoldTheirIngredients() throws IOException {
        String recipes = "data/garnomex_slugplus/recipe/";
        JsonObject sluganvil = generated(recipes + "sluganvil.json");
        // Gson's toString gives compact JSON with no spaces, and these literal strings depend on
        // that.
        assertEquals("[\"CAC\",\"BDB\",\"DDD\"]", sluganvil.get("pattern").toString());
        assertEquals("{\"tag\":\"c:ingots/silver\"}", sluganvil.getAsJsonObject("key").get("C").toString());
        assertEquals(16, generated(recipes + "item_inject/entity_pipe.json").getAsJsonObject("result").get("count").getAsInt());
        assertEquals(3, generated(recipes + "super_heating/brilliant_alloy_ingot.json").getAsJsonArray("ingredients").size());
        assertEquals("[\"AAA\",\"AAA\",\"AAA\"]", generated(recipes + "brilliant_alloy_block.json").get("pattern").toString());
        assertEquals(9, generated(recipes + "brilliant_alloy_ingot_from_block.json").getAsJsonObject("result").get("count").getAsInt());
        assertEquals(4, generated(recipes + "electric_centipede.json").getAsJsonArray("ingredients").size());
        assertEquals(5, generated(recipes + "survivor_amulet.json").getAsJsonArray("ingredients").size());
        assertEquals(3, generated(recipes + "bio_anvil_element_slurry/monster.json").getAsJsonArray("non_conflicting").size());
    }

    // Sluganvil icon, this mod's items, after the base mod's build tab.
    @Test
    void creativeTabHoldsTheModsItems() {
        new Host();
        CreativeModeTab tab = AddonItemGroups.ADDON_ITEMS.get();
        assertEquals("GarnoMex: SlugPlus", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(AddonBlocks.SLUGANVIL.asItem()));
        // The comparison is between sets of ids, so tab order and repeated stacks are ignored, but
        // every item in the mod's namespace must be shown and no item from another namespace may
        // be.
        assertEquals(BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(GarnoMexSlugPlus.MOD_ID)).collect(Collectors.toSet()),
                tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).collect(Collectors.toSet()));
        // Exactly one tab must come before this one, the base mod's garnomex:build_block.
        assertEquals(List.of(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("garnomex", "build_block")), tab.getTabsBefore());
    }

    /**
     * Only ids in the mod's namespace are counted, so entries that the game or the base mod put in
     * the same registry do not change the totals below.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(GarnoMexSlugPlus.MOD_ID)).count();
    }

    // The host constructs the mod and every entry it declares is bound.
    @Test
    void everyEntryIsBound() {
        new Host();
        assertEquals(3, count(NeoForgeRegistries.FLUID_TYPES));
        assertEquals(6, count(BuiltInRegistries.FLUID));
        assertEquals(1, count(BuiltInRegistries.registry(LibRegistries.TRIGGER_REGISTRY)));
        assertEquals(1, count(BuiltInRegistries.registry(LibRegistries.PREDICATE_TYPE_REGISTRY)));
        assertEquals(1, count(NeoForgeRegistries.ATTACHMENT_TYPES));
        assertEquals(6, count(BuiltInRegistries.registry(ModRegistries.AMULET_TYPE_KEY)));
        assertEquals(1, count(ModRegistries.AMULET_DEF_TYPES));
        assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(16, count(BuiltInRegistries.ITEM));
        assertEquals(7, count(BuiltInRegistries.BLOCK));
        assertEquals(2, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertTrue(PayloadRegistrar.registeredIds().contains(GarnoMexSlugPlus.of("artificer_boost")));
        // EntityPipeTest writes a server config file and deletes it in a finally block, so this
        // value is expected with no such file present.
        assertEquals(5, GarnoMexSlugPlus.CONFIG.entityPipeTransportIntervalTicks);
    }
}
