// Stand-in for Minecraft: a recipe, written and read through its serializer's codec.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;

public interface Recipe<T> {
    // {"type": <serializer id>, ...the fields of the serializer's codec}
    Codec<Recipe<?>> CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().dispatch(Recipe::getSerializer, RecipeSerializer::codec);

    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();
}
