// Stand-in for GarnoMex: its creative tabs.
package dev.dubhe.garnomex.init.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class ModItemGroups {
    private static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "garnomex");
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GARNOMEX_BUILD_BLOCK = REGISTER.register("build_block",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.garnomex.build_block")).build());

    public static void register(IEventBus bus) { REGISTER.register(bus); }
}
