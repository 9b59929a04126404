// Stand-in for NeoForge's loader: a loaded mod, its event bus and the classes of its package.
package net.neoforged.fml;

import net.neoforged.bus.api.*;

import java.util.*;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = BusBuilder.builder().build();
    final List<Class<?>> scanResult = new ArrayList<>();
    ModContainer(String modId) { this.modId = modId; }
    public IEventBus getEventBus() { return eventBus; }
    public List<Class<?>> getScanResult() { return scanResult; }
}
