/*
 * Creates the addon's creative tab in a deferred register under the garnomex_slugplus namespace,
 * with the slug anvil as its icon and a title built through the shared builder;
 * register(IEventBus) must be called for the tab to exist.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.dubhe.garnomex.init.item.ModItemGroups;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AddonItemGroups {
    private static final DeferredRegister<CreativeModeTab> DEFERRED_REGISTER =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "garnomex_slugplus");
    
    /**
     * The icon is a method reference, so the anvil stack is made only when the tab asks for it;
     * displayItems adds nothing itself, and withTabsBefore places this tab after the GarnoMex
     * build block tab.
     */
    @SuppressWarnings("unused")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ADDON_ITEMS =
            DEFERRED_REGISTER.register("addon_items", () -> CreativeModeTab.builder()
                    .icon(AddonBlocks.SLUGANVIL::asStack)
                    .displayItems((ctx, entries) -> {})
                    .title(GarnoMexSlugPlus.REGISTRUM.addLang(
                            "itemGroup",
                            GarnoMexSlugPlus.of("addon_items"),
                            "GarnoMex: SlugPlus"
                    ))
                    .withTabsBefore(ModItemGroups.GARNOMEX_BUILD_BLOCK.getId())
                    .build());

    public static void register(IEventBus modEventBus) {
        DEFERRED_REGISTER.register(modEventBus);
    }
}
