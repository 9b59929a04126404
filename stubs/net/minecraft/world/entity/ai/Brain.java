// Stand-in for Minecraft: a mob's memories.
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.ai.memory.*;

import java.util.*;

public class Brain {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }

    /**
     * Any unset type gives empty here, unlike Minecraft's Brain, which throws for a memory type
     * the brain was not built with.
     */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public void eraseMemory(MemoryModuleType<?> type) { memories.remove(type); }
}
