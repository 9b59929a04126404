// Stand-in for GarnoMex lib: the translations of a config class's entries.
package dev.garnomex.lib.v2.config;

import dev.garnomex.lib.v2.registrum.*;
import dev.garnomex.lib.v2.registrum.providers.*;

import java.lang.reflect.*;
import java.util.*;

public final class ConfigData {
    public static final Set<String> ADDED = new HashSet<>();

    public static void readConfigClass(RegistrumLangProvider provider, Class<?> configClass) {
        String name = configClass.getAnnotation(Config.class).name();
        for (Field field : ConfigManager.fields(configClass)) {
            String key = name + ".configuration." + ConfigManager.key(field);
            if (ADDED.add(key)) {
                provider.add(key, Registrum.toEnglishName(ConfigManager.key(field)));
            }
            Comment comment = field.getAnnotation(Comment.class);
            if (comment != null && ADDED.add(key + ".tooltip")) provider.add(key + ".tooltip", comment.value());
        }
    }
}
