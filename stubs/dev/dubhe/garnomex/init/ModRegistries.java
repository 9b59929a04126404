// Stand-in for GarnoMex: its registries, and the recipe types and predicate it registers.
package dev.dubhe.garnomex.init;

import dev.dubhe.garnomex.api.amulet.def.*;
import dev.dubhe.garnomex.item.property.component.amulet.*;
import dev.dubhe.garnomex.recipe.anvil.predicate.block.*;
import dev.dubhe.garnomex.recipe.anvil.wrap.*;
import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.lib.v2.recipe.predicate.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class ModRegistries {
    public static final ResourceKey<Registry<IAmulet.Type<?>>> AMULET_TYPE_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("garnomex", "amulet_type"));
    public static final ResourceKey<Registry<IAmuletDefinition.Type<?>>> AMULET_DEF_TYPE_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("garnomex", "amulet_definition_type"));
    public static final Registry<IAmuletDefinition.Type<?>> AMULET_DEF_TYPES = BuiltInRegistries.registry(AMULET_DEF_TYPE_KEY);
    private static final DeferredRegister<IRecipePredicate.Type<?>> PREDICATE_TYPES =
            DeferredRegister.create(LibRegistries.PREDICATE_TYPE_REGISTRY, "garnomex");
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "garnomex");
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "garnomex");
    public static final DeferredHolder<IRecipePredicate.Type<?>, HasCauldron.Type> HAS_CAULDRON =
            PREDICATE_TYPES.register("has_cauldron", HasCauldron.Type::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<SuperHeatingRecipe>> SUPER_HEATING = RECIPE_TYPES.register("super_heating", RecipeType::simple);
    public static final DeferredHolder<RecipeType<?>, RecipeType<ItemInjectRecipe>> ITEM_INJECT = RECIPE_TYPES.register("item_inject", RecipeType::simple);
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SuperHeatingRecipe>> SUPER_HEATING_SERIALIZER =
            SERIALIZERS.register("super_heating", () -> () -> SuperHeatingRecipe.CODEC);
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<ItemInjectRecipe>> ITEM_INJECT_SERIALIZER =
            SERIALIZERS.register("item_inject", () -> () -> ItemInjectRecipe.CODEC);

    public static void register(IEventBus bus) {
        BuiltInRegistries.registry(AMULET_TYPE_KEY);
        PREDICATE_TYPES.register(bus);
        RECIPE_TYPES.register(bus);
        SERIALIZERS.register(bus);
    }
}
