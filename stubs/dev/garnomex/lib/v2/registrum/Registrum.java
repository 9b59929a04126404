// Stand-in for GarnoMex lib: registers a mod's items, blocks and block entity types through builders, puts its
// items in its creative tabs, and on data generation writes its translations and recipes.
package dev.garnomex.lib.v2.registrum;

import com.google.gson.*;
import dev.garnomex.lib.v2.registrum.builders.*;
import dev.garnomex.lib.v2.registrum.providers.*;
import net.minecraft.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class Registrum {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public final DeferredRegister<Block> blocks;
    public final DeferredRegister<Item> items;
    public final DeferredRegister<BlockEntityType<?>> blockEntityTypes;
    private final String modid;
    private final Map<String, String> names = new LinkedHashMap<>();
    private final Map<ResourceKey<CreativeModeTab>, List<Supplier<? extends Item>>> tabContents = new LinkedHashMap<>();
    private final Map<ProviderType<?>, List<Consumer<?>>> generators = new LinkedHashMap<>();
    private ResourceKey<CreativeModeTab> defaultCreativeTab;

    private Registrum(String modid, IEventBus modBus) {
        this.modid = modid;
        this.blocks = DeferredRegister.create(Registries.BLOCK, modid);
        this.items = DeferredRegister.create(Registries.ITEM, modid);
        this.blockEntityTypes = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
        blocks.register(modBus);
        items.register(modBus);
        blockEntityTypes.register(modBus);
        modBus.addListener(BuildCreativeModeTabContentsEvent.class, event ->
                tabContents.getOrDefault(event.getTabKey(), List.of()).forEach(item -> event.accept(item.get())));
        modBus.addListener(GatherDataEvent.class, this::gatherData);
    }

    public static Registrum create(String modid) {
        return new Registrum(modid, ModLoadingContext.get().getActiveContainer().getEventBus());
    }

    public String getModid() { return modid; }
    public Registrum defaultCreativeTab(ResourceKey<CreativeModeTab> tab) { this.defaultCreativeTab = tab; return this; }
    public ResourceKey<CreativeModeTab> currentTab() { return defaultCreativeTab; }

    public void addToTab(ResourceKey<CreativeModeTab> tab, Supplier<? extends Item> item) {
        if (tab != null) tabContents.computeIfAbsent(tab, key -> new ArrayList<>()).add(item);
    }

    public Component addLang(String type, ResourceLocation id, String english) {
        String key = Util.makeDescriptionId(type, id);
        names.put(key, english);
        return Component.translatable(key);
    }

    public static String toEnglishName(String name) {
        return Arrays.stream(name.split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }

    public <T> void addDataGenerator(ProviderType<T> type, Consumer<T> generator) {
        generators.computeIfAbsent(type, key -> new ArrayList<>()).add(generator);
    }

    public <T extends Item> ItemBuilder<T, Registrum> item(String name, Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(this, this, name, factory, true);
    }

    public <T extends Block> BlockBuilder<T> block(String name, Function<BlockBehaviour.Properties, T> factory) {
        return new BlockBuilder<>(this, name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) {
        return new BlockEntityBuilder<>(this, name, factory);
    }

    @SuppressWarnings("unchecked")
    private <T> void runGenerators(ProviderType<T> type, T provider) {
        generators.getOrDefault(type, List.of()).forEach(generator -> ((Consumer<T>) generator).accept(provider));
    }

    private void gatherData(GatherDataEvent event) {
        if (!event.getMods().contains(modid)) return;
        RegistrumLangProvider lang = new RegistrumLangProvider();
        names.forEach(lang::add);
        runGenerators(ProviderType.LANG, lang);
        write(event.getOutputFolder().resolve("assets/" + modid + "/lang/en_us.json"), lang.toJson());
        RegistrumRecipeProvider recipes = new RegistrumRecipeProvider();
        runGenerators(ProviderType.RECIPE, recipes);
        recipes.recipes().forEach((id, json) ->
                write(event.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json"), json));
    }

    private static void write(Path file, JsonElement json) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json) + "\n");
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
