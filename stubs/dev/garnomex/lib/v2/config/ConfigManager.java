// Stand-in for GarnoMex lib: builds a @Config class and fills its public fields from a TOML file in the config
// folder, written with the defaults when missing. Server configs are read again whenever a server starts.
package dev.garnomex.lib.v2.config;

import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public final class ConfigManager {
    private static final List<Registered> CONFIGS = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener(ServerAboutToStartEvent.class, event -> CONFIGS.stream()
                .filter(config -> config.annotation.type() == ModConfig.Type.SERVER)
                .forEach(Registered::load));
    }

    public static synchronized <T> T register(String modId, Supplier<T> factory) {
        T instance = factory.get();
        Config annotation = instance.getClass().getAnnotation(Config.class);
        if (annotation == null) throw new IllegalArgumentException(instance.getClass() + " is not annotated with @Config");
        Registered registered = new Registered(instance, factory.get(), annotation);
        registered.load();
        CONFIGS.add(registered);
        return instance;
    }

    static String key(Field field) { return field.getName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(); }

    static List<Field> fields(Class<?> type) {
        return List.of(type.getFields()).stream().filter(field -> !Modifier.isStatic(field.getModifiers())).toList();
    }

    private record Registered(Object instance, Object defaults, Config annotation) {
        void load() {
            Path file = FMLPaths.CONFIGDIR.get().resolve(annotation.name() + "-" + annotation.type().extension() + ".toml");
            try {
                Map<String, String> read = new HashMap<>();
                if (Files.exists(file)) {
                    for (String line : Files.readAllLines(file)) {
                        int equals = line.indexOf('=');
                        if (!line.strip().startsWith("#") && equals > 0) read.put(line.substring(0, equals).strip(), line.substring(equals + 1).strip());
                    }
                }
                boolean corrected = !Files.exists(file);
                StringBuilder toml = new StringBuilder();
                for (Field field : fields(instance.getClass())) {
                    Object value = parse(field, read.get(key(field)));
                    if (value == null) {
                        value = field.get(defaults);
                        corrected = true;
                    }
                    field.set(instance, value);
                    Comment comment = field.getAnnotation(Comment.class);
                    if (comment != null) toml.append("# ").append(comment.value()).append('\n');
                    BoundedDiscrete bounds = field.getAnnotation(BoundedDiscrete.class);
                    if (bounds != null) toml.append("# Range: ").append(bounds.min()).append(" ~ ").append(bounds.max()).append('\n');
                    toml.append(key(field)).append(" = ").append(value).append("\n\n");
                }
                if (corrected) {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, toml.toString().strip() + "\n");
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }

        // Whole numbers and booleans; a value that cannot be read, or is out of range, gives null.
        private static Object parse(Field field, String text) {
            if (text == null) return null;
            if (field.getType() == boolean.class) return text.matches("true|false") ? Boolean.valueOf(text) : null;
            try {
                int number = Integer.parseInt(text);
                BoundedDiscrete bounds = field.getAnnotation(BoundedDiscrete.class);
                return bounds != null && (number < bounds.min() || number > bounds.max()) ? null : number;
            } catch (NumberFormatException exception) {
                return null;
            }
        }
    }
}
