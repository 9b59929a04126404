/*
 * Declares the survivor_unlock type in the GarnoMex amulet definition type registry, under this
 * addon's namespace. register has to be given the mod event bus so the deferred entry is created
 * when registries load; SURVIVOR_UNLOCK resolves only after that.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.slugplus.item.amulet.SurvivorUnlockAmuletDefinition;
import dev.dubhe.garnomex.api.amulet.def.IAmuletDefinition;
import dev.dubhe.garnomex.init.ModRegistries;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AddonAmuletDefinitionTypes {

    /**
     * These types go into the GarnoMex amulet definition registry under this addon's namespace.
     */
    private static final DeferredRegister<IAmuletDefinition.Type<?>> REGISTER
            = DeferredRegister.create(ModRegistries.AMULET_DEF_TYPE_KEY, "garnomex_slugplus");

    /**
     * The holder refers to the entry by name and only yields a Type once the registry has been
     * filled.
     */
    public static final DeferredHolder<IAmuletDefinition.Type<?>, SurvivorUnlockAmuletDefinition.Type>
            SURVIVOR_UNLOCK = REGISTER.register(
            "survivor_unlock", SurvivorUnlockAmuletDefinition.Type::new
    );

    private AddonAmuletDefinitionTypes() {
    }

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
