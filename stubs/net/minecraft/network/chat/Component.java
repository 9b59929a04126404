// Stand-in for Minecraft: chat text, rendered through the en_us language files on the classpath.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.server.packs.resources.*;

import java.util.*;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, true, args); }
    public static Component literal(String text) { return new Component(text, false, new Object[0]); }
    // The host renders no text styles.
    public Component withStyle(ChatFormatting style) { return this; }
    public String getKey() { return translatable ? text : ""; }

    public String getString() {
        if (!translatable) return text;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        // String.format here takes any Java format spec, while Minecraft's translatable text
        // accepts only %s, %n$s and %%, and otherwise shows the text unformatted.
        return String.format(language().getOrDefault(text, text), shown);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            ResourceManager.listResources("assets", "lang", id -> id.getPath().equals("lang/en_us"))
                    .forEach((id, json) -> json.getAsJsonObject()
                            .entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString())));
        }
        return language;
    }

    @Override public String toString() { return getString(); }
}
