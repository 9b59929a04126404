// Stand-in for NeoForge: posted on the mod buses when data generation runs.
package net.neoforged.neoforge.data.event;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

import java.nio.file.*;
import java.util.*;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final Path outputFolder;
    private final Set<String> mods;

    public GatherDataEvent(Path outputFolder, Set<String> mods) {
        this.outputFolder = outputFolder;
        this.mods = mods;
    }

    public Set<String> getMods() { return mods; }
    public Path getOutputFolder() { return outputFolder; }
}
