/*
 * Creates a deferred register in the library's trigger registry and adds one trigger,
 * on_anvil_hurt_entity, as an IRecipeTrigger.Impl. The trigger is only registered after
 * register(bus) has been called with the mod event bus.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.lib.v2.recipe.init.LibRegistries;
import dev.garnomex.lib.v2.recipe.trigger.IRecipeTrigger;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AddonRecipeTriggers {
    private static final DeferredRegister<IRecipeTrigger> TRIGGERS = DeferredRegister.create(
            LibRegistries.TRIGGER_REGISTRY,
            "garnomex_slugplus"
    );

    /**
     * The cast selects the register overload that takes a Function of the registry name. Impl is
     * therefore constructed with its own ResourceLocation id, and the constructor reference is not
     * ambiguous with the Supplier overload.
     */
    public static final DeferredHolder<IRecipeTrigger, IRecipeTrigger> ON_ANVIL_HURT_ENTITY = TRIGGERS.register(
            "on_anvil_hurt_entity",
            (Function<ResourceLocation, IRecipeTrigger>) IRecipeTrigger.Impl::new
    );

    private AddonRecipeTriggers() {}

    public static void register(IEventBus bus) {
        TRIGGERS.register(bus);
    }
}
