// Stand-in for GarnoMex lib: collects the en_us translations of a mod.
package dev.garnomex.lib.v2.registrum.providers;

import com.google.gson.*;

import java.util.*;

public class RegistrumLangProvider {
    private final Map<String, String> translations = new TreeMap<>();

    public void add(String key, String value) {
        if (translations.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        translations.forEach(json::addProperty);
        return json;
    }
}
