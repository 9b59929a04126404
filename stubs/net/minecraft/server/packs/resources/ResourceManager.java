// Stand-in for Minecraft: lists the JSON files of the assets and data packs on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import net.minecraft.resources.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public final class ResourceManager {

    /**
     * Ids here drop the .json ending and map to parsed JSON; Minecraft's ids keep the extension
     * and map to resources still to be opened.
     */
    public static Map<ResourceLocation, JsonElement> listResources(String pack, String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        forEachRoot(pack, root -> {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path namespace : namespaces.toList()) {
                    Path base = namespace.resolve(folder);
                    if (!Files.isDirectory(base)) continue;
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
                            String path = namespace.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(
                                    namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                            if (filter.test(id)) found.put(id, JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            }
        });
        return found;
    }

    public static void forEachRoot(String name, IOConsumer<Path> action) {
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(name))) {
                action.accept(Path.of(url.toURI()));
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
    }

    @FunctionalInterface
    public interface IOConsumer<T> {
        void accept(T value) throws IOException;
    }
}
