// Stand-in for GarnoMex lib: the registries of recipe triggers and predicate types, and the lib's own predicate.
package dev.garnomex.lib.v2.recipe.init;

import dev.garnomex.lib.v2.recipe.predicate.*;
import dev.garnomex.lib.v2.recipe.trigger.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class LibRegistries {
    public static final ResourceKey<Registry<IRecipeTrigger>> TRIGGER_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("garnomex_lib", "trigger"));
    public static final ResourceKey<Registry<IRecipePredicate.Type<?>>> PREDICATE_TYPE_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("garnomex_lib", "predicate_type"));

    private static final DeferredRegister<IRecipePredicate.Type<?>> PREDICATE_TYPES = DeferredRegister.create(PREDICATE_TYPE_REGISTRY, "garnomex_lib");
    public static final DeferredHolder<IRecipePredicate.Type<?>, HasBlock.Type> HAS_BLOCK = PREDICATE_TYPES.register("has_block", HasBlock.Type::new);
    public static void register(IEventBus bus) { PREDICATE_TYPES.register(bus); }
}
