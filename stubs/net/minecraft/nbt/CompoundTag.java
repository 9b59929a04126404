// Stand-in for Minecraft: an NBT compound; numbers, strings and arrays are kept as plain values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }

    private static int typeOf(Object value) {
        return switch (value) {
            case Tag tag -> tag.getId();
            case Integer ignored -> TAG_INT;
            case Long ignored -> TAG_LONG;
            case Double ignored -> TAG_DOUBLE;
            case String ignored -> TAG_STRING;
            case long[] ignored -> TAG_LONG_ARRAY;
            default -> 0;
        };
    }

    public boolean contains(String key) { return values.containsKey(key); }

    public boolean contains(String key, int type) {
        Object value = values.get(key);
        return value != null && (typeOf(value) == type || type == 99 && value instanceof Number);
    }

    public Set<String> getAllKeys() { return values.keySet(); }
    public void remove(String key) { values.remove(key); }

    public Tag put(String key, Tag tag) {
        values.put(key, tag);
        // Minecraft returns the tag that was replaced, or null; this returns the new tag.
        return tag;
    }

    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    /**
     * The array is copied here, while Minecraft's tag keeps the caller's array itself.
     */
    public void putLongArray(String key, long[] value) { values.put(key, value.clone()); }

    /**
     * Minecraft stores a UUID as a four-int array tag; here contains with that tag type gives
     * false.
     */
    public void putUUID(String key, UUID uuid) { values.put(key, uuid); }

    private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public String getString(String key) { return values.get(key) instanceof String string ? string : ""; }
    public long[] getLongArray(String key) { return values.get(key) instanceof long[] array ? array : new long[0]; }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public ListTag getList(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.getFirst().getId() == elementType)) return list;
        return new ListTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, switch (value) {
            case Tag tag -> tag.copy();
            case long[] array -> array.clone();
            default -> value;
        }));
        return copy;
    }
}
