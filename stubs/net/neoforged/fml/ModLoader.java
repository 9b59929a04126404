// Stand-in for NeoForge's loader: loads the mods on the classpath as a client with an integrated server. As the
// start command it prints what the addon registered, or with "data" runs the addon's data generation.
package net.neoforged.fml;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public final class ModLoader {
    static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    // The stand-in dependencies load first, as the addon's mods.toml orders them.
    private static final List<String> DEPENDENCIES = List.of("garnomex_lib", "garnomex");
    private static boolean loaded;

    // Once per JVM: constructs every @Mod class (common before client), registers every @EventBusSubscriber, fires
    // the registry, payload and client extension events, and fills the creative tabs.
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // Minecraft's bootstrap: the vanilla content registers itself.
        List.of(Blocks.AIR, Items.AIR, EntityType.PIG, RecipeType.CRAFTING, RecipeSerializer.SHAPED_RECIPE);
        List<Class<?>> classes = scanModFiles();
        // floorMod turns a missing id's -1 into 98, so every mod outside the two listed
        // dependencies constructs after them; NeoForge instead orders mods by the ordering
        // declared in their mods.toml files.
        List<Class<?>> modClasses = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class))
                .sorted(Comparator.comparingInt((Class<?> type) -> Math.floorMod(DEPENDENCIES.indexOf(modId(type)), 99))
                        .thenComparingInt(type -> -type.getAnnotation(Mod.class).dist().length)).toList();
        for (Class<?> modClass : modClasses) {
            ModContainer container = MODS.computeIfAbsent(modId(modClass), ModContainer::new);
            classes.stream().filter(type -> type.getName().startsWith(modClass.getPackageName() + ".")).forEach(container.scanResult::add);
        }
        modClasses.forEach(ModLoader::construct);
        classes.stream().filter(type -> type.isAnnotationPresent(EventBusSubscriber.class)).forEach(ModLoader::registerSubscriber);
        Set<ResourceKey<?>> order = new LinkedHashSet<>(List.of(NeoForgeRegistries.Keys.FLUID_TYPES, Registries.FLUID,
                Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE));
        BuiltInRegistries.registries().forEach(registry -> order.add(registry.key()));
        order.forEach(key -> postEvent(new RegisterEvent(key)));
        postEvent(new RegisterPayloadHandlersEvent());
        postEvent(new RegisterClientExtensionsEvent());
        // Every tab is filled once here with default display parameters, whereas the game rebuilds
        // tab contents when feature flags or operator permissions change.
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters()));
    }

    private static String modId(Class<?> modClass) { return modClass.getAnnotation(Mod.class).value(); }
    public static void postEvent(Event event) { MODS.values().forEach(container -> container.getEventBus().post(event)); }

    private static Object invoke(Executable target, Object... arguments) {
        try {
            return target instanceof Method method ? method.invoke(null, arguments) : ((Constructor<?>) target).newInstance(arguments);
        } catch (InvocationTargetException exception) {
            throw exception.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(exception.getCause());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static void construct(Class<?> modClass) {
        ModContainer container = MODS.get(modId(modClass));
        ModLoadingContext.get().activeContainer = container;
        Constructor<?> constructor = modClass.getConstructors()[0];
        invoke(constructor, Stream.of(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? container.getEventBus() : container).toArray());
        ModLoadingContext.get().activeContainer = null;
    }

    // Each static @SubscribeEvent method listens where its event is posted: the mod's bus for mod-bus events,
    // NeoForge.EVENT_BUS for game events.
    @SuppressWarnings("unchecked")
    private static void registerSubscriber(Class<?> subscriber) {
        ModContainer container = MODS.get(subscriber.getAnnotation(EventBusSubscriber.class).modid());
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) continue;
            Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? container.getEventBus() : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> invoke(method, event));
        }
    }

    // The classes of each classpath root holding a META-INF/neoforge.mods.toml, loaded without initializing them.
    private static List<Class<?>> scanModFiles() {
        List<Class<?>> classes = new ArrayList<>();
        ResourceManager.forEachRoot("META-INF/neoforge.mods.toml", toml -> {
            Path root = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('\\', '.').replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                }
            } catch (ClassNotFoundException exception) {
                throw new IOException(exception);
            }
        });
        return classes;
    }

    public static void main(String[] args) throws IOException {
        load();
        Set<String> addons = new LinkedHashSet<>(MODS.keySet());
        DEPENDENCIES.forEach(addons::remove);
        if (args.length > 0 && args[0].equals("data")) {
            Path output = Path.of(args.length > 1 ? args[1] : "src/generated/resources");
            postEvent(new GatherDataEvent(output, addons));
            System.out.println("Data generated into " + output.toAbsolutePath());
            return;
        }
        System.out.println("Loaded mods: " + String.join(", ", MODS.keySet()));
        BuiltInRegistries.registries().forEach(registry -> {
            List<String> ids = registry.keySet().stream().filter(id -> addons.contains(id.getNamespace())).map(Object::toString).toList();
            if (!ids.isEmpty()) System.out.println(registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        });
        System.out.println("payloads: " + PayloadRegistrar.registeredIds());
        try (Stream<Path> configs = Files.list(FMLPaths.CONFIGDIR.get())) {
            for (Path config : configs.sorted().toList()) System.out.println("config " + config + ":\n" + Files.readString(config));
        }
    }
}
