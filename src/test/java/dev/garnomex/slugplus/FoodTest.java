/*
 * Checks the seedcops food: a drop from short grass that depends on the world random, opening the
 * seedcops by sneak-use, and eating and spoiling the opened food. drops() posts a BreakEvent
 * straight onto the NeoForge bus without breaking any block, then collects the item entities in a
 * box around the origin. Host(RandomSource) lets a test fix the level's random draws.
 */
package dev.garnomex.slugplus;

import dev.garnomex.slugplus.init.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.*;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class FoodTest {
    private List<ItemEntity> drops(ServerLevel level, Block block, boolean creative) {
        ServerPlayer player = new ServerPlayer(level);
        player.setCreative(creative);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, BlockPos.ZERO, block.defaultBlockState(), player));
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, -1, -1, 2, 2, 2), entity -> true);
    }

    // Short grass broken outside creative drops seedcops when the random draws 0 of 1000.
    @Test
    void grassDropsSeedcopsOneTimeInAThousand() {
        // With a bound of 1000 this random returns 1, not 0, so nothing drops.
        assertTrue(drops(new Host(bound -> bound == 1000 ? 1 : 0).level, Blocks.SHORT_GRASS, false).isEmpty());
        ServerLevel lucky = new Host(bound -> 0).level;
        // Even with a draw of 0, a creative break or a block other than short grass drops nothing.
        assertTrue(drops(lucky, Blocks.SHORT_GRASS, true).isEmpty());
        assertTrue(drops(lucky, Blocks.STONE, false).isEmpty());
        assertTrue(drops(lucky, Blocks.SHORT_GRASS, false).getFirst().getItem().is(AddonItems.SEEDCOPS.get()));
    }

    // Sneak-using seedcops opens them into food that spoils 12000 ticks later.
    @Test
    void seedcopsOpenIntoFoodThatSpoils() {
        Host host = new Host();
        ServerPlayer player = host.player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AddonItems.SEEDCOPS, 2));
        // Used without sneaking, the stack stays seedcops.
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(AddonItems.SEEDCOPS.get()));
        player.setShiftKeyDown(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(AddonItems.OPEN_SEEDCOPS.get()));
        // Starting from food level 10, eating one open seedcops over 32 ticks gives 16, so it
        // restores 6, and the stack of 2 drops to 1.
        player.getFoodData().setFoodLevel(10);
        player.useItem(InteractionHand.MAIN_HAND);
        host.tick(32);
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertEquals(1, player.getMainHandItem().getCount());
        // The spoil timer counts from opening: after 32 + 11967 = 11999 ticks the item is still
        // food, and on tick 12000 it turns to rotten flesh.
        host.tick(11999 - 32);
        assertTrue(player.getMainHandItem().is(AddonItems.OPEN_SEEDCOPS.get()));
        host.tick(1);
        assertTrue(player.getMainHandItem().is(Items.ROTTEN_FLESH));
    }
}
