/*
 * Gives each short grass block broken on the server by a player outside creative mode a
 * one-in-a-thousand chance to drop a single SEEDCOPS item at the broken block's position, in
 * addition to normal drops.
 */
package dev.garnomex.slugplus.event;

import dev.garnomex.slugplus.init.AddonItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "garnomex_slugplus")
public final class GrassDropEventHandler {

    private static final int POPCORN_DROP_DENOMINATOR = 1000;

    private GrassDropEventHandler() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void dropPopcorn(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (event.getPlayer().isCreative()) return;
        if (!event.getState().is(Blocks.SHORT_GRASS)) return;
        // nextInt(1000) yields 0 to 999 and only 0 passes, so the chance is 0.1% per block.
        if (level.getRandom().nextInt(POPCORN_DROP_DENOMINATOR) != 0) return;
        Block.popResource(level, event.getPos(), AddonItems.SEEDCOPS.asStack());
    }
}
