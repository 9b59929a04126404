/*
 * Registers six amulet types with the GarnoMex amulet type registry, under this addon's namespace.
 * Each entry wraps the amulet class's shared INSTANCE in a SimpleAmuletType. AmuletEventHandler
 * passes those same singletons to AmuletHelper.isActive, so the instance wrapped here is the one
 * whose effects apply. Nothing exists until register hands the deferred register to the mod event
 * bus; before that, reading any of these holders fails.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.slugplus.item.amulet.ArtificerAmulet;
import dev.garnomex.slugplus.item.amulet.HunterAmulet;
import dev.garnomex.slugplus.item.amulet.MonkAmulet;
import dev.garnomex.slugplus.item.amulet.RivuletAmulet;
import dev.garnomex.slugplus.item.amulet.SimpleAmuletType;
import dev.garnomex.slugplus.item.amulet.SpearmasterAmulet;
import dev.garnomex.slugplus.item.amulet.SurvivorAmulet;
import dev.dubhe.garnomex.init.ModRegistries;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AddonAmuletTypes {

    private static final DeferredRegister<IAmulet.Type<?>> REGISTER
            = DeferredRegister.create(ModRegistries.AMULET_TYPE_KEY, "garnomex_slugplus");

    /**
     * Each supplier builds a fresh SimpleAmuletType, but every one wraps the same static INSTANCE
     * rather than a new amulet object.
     */
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<HunterAmulet>> HUNTER
            = REGISTER.register("hunter", () -> new SimpleAmuletType<>(HunterAmulet.INSTANCE));
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<SurvivorAmulet>> SURVIVOR
            = REGISTER.register("survivor", () -> new SimpleAmuletType<>(SurvivorAmulet.INSTANCE));
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<SpearmasterAmulet>> SPEARMASTER
            = REGISTER.register("spearmaster", () -> new SimpleAmuletType<>(SpearmasterAmulet.INSTANCE));
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<ArtificerAmulet>> ARTIFICER
            = REGISTER.register("artificer", () -> new SimpleAmuletType<>(ArtificerAmulet.INSTANCE));
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<RivuletAmulet>> RIVULET
            = REGISTER.register("rivulet", () -> new SimpleAmuletType<>(RivuletAmulet.INSTANCE));
    public static final DeferredHolder<IAmulet.Type<?>, SimpleAmuletType<MonkAmulet>> MONK
            = REGISTER.register("monk", () -> new SimpleAmuletType<>(MonkAmulet.INSTANCE));

    private AddonAmuletTypes() {
    }

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
