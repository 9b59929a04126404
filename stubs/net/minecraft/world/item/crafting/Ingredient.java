// Stand-in for Minecraft: a recipe input, one item or an item tag.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Ingredient(String kind, ResourceLocation id) {
    public static final Codec<Ingredient> CODEC = Codec.of(ingredient -> {
        JsonObject json = new JsonObject();
        json.addProperty(ingredient.kind, ingredient.id.toString());
        return json;
    }, json -> {
        // Reads only a single object, not the list of alternatives that Minecraft's codec also
        // accepts.
        JsonObject object = json.getAsJsonObject();
        String kind = object.has("tag") ? "tag" : "item";
        return new Ingredient(kind, ResourceLocation.parse(object.get(kind).getAsString()));
    });
    public static Ingredient of(ItemLike item) { return new Ingredient("item", BuiltInRegistries.ITEM.getKey(item.asItem())); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient("tag", tag.location()); }
}
