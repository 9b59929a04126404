// Stand-in for NeoForge's loader: the game directory (system property garnomex.gameDir, default "run").
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    CONFIGDIR("config");
    private final String relative;
    FMLPaths(String relative) { this.relative = relative; }
    public Path get() { return Path.of(System.getProperty("garnomex.gameDir", "run")).resolve(relative); }
}
