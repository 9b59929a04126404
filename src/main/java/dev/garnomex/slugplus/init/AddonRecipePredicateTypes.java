/*
 * Creates a deferred register in the library's predicate type registry and adds one type,
 * has_entity_category, built by HasEntityCategory.Type::new. HAS_ENTITY_CATEGORY resolves only
 * after register(bus) has attached the register to the mod event bus and registration has run.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.lib.v2.recipe.init.LibRegistries;
import dev.garnomex.lib.v2.recipe.predicate.IRecipePredicate;
import dev.garnomex.slugplus.recipe.predicate.HasEntityCategory;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AddonRecipePredicateTypes {
    /**
     * Entries get the "garnomex_slugplus" namespace, e.g.
     * "garnomex_slugplus:has_entity_category".
     */
    private static final DeferredRegister<IRecipePredicate.Type<?>> PREDICATE_TYPES = DeferredRegister.create(
            LibRegistries.PREDICATE_TYPE_REGISTRY, "garnomex_slugplus");

    public static final DeferredHolder<IRecipePredicate.Type<?>, HasEntityCategory.Type> HAS_ENTITY_CATEGORY =
            PREDICATE_TYPES.register("has_entity_category", HasEntityCategory.Type::new);

    private AddonRecipePredicateTypes() {}

    /**
     * Call this once with the mod event bus.
     */
    public static void register(IEventBus bus) {
        PREDICATE_TYPES.register(bus);
    }
}
