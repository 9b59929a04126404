// Stand-in for NeoForge's loader: the loaded mods by id.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    public static ModList get() { return INSTANCE; }
    public Collection<ModContainer> getMods() { return ModLoader.MODS.values(); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(ModLoader.MODS.get(modId)); }
}
