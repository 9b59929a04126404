// Stand-in for Minecraft: an id-to-value registry.
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return registry.register(ResourceLocation.parse(id), value);
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Codec<T> byNameCodec() {
        // An unknown id throws here, and an unregistered value encodes as null, where Minecraft's
        // codec returns an error result for both.
        return ResourceLocation.CODEC.xmap(id -> {
            T value = get(id);
            if (value == null) throw new JsonParseException("Unknown " + key.location().getPath() + ": " + id);
            return value;
        }, this::getKey);
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
