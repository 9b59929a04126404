// Stand-in for GarnoMex lib: marks a config class, read from <name>-<type>.toml.
package dev.garnomex.lib.v2.config;

import net.neoforged.fml.config.*;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    String name();
    ModConfig.Type type();
}
