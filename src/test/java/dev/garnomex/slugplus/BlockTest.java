/*
 * Tests the electric centipede, the sluganvil and the three slurry fluids through their registered
 * objects in a Host world. tooltip returns the second tooltip line, after the item's name.
 */
package dev.garnomex.slugplus;

import dev.garnomex.slugplus.block.*;
import dev.garnomex.slugplus.block.entity.*;
import dev.garnomex.slugplus.init.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import org.junit.jupiter.api.*;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class BlockTest {
    private final Host host = new Host();
    private final ServerPlayer player = host.player();

    private String tooltip(ItemLike item) {
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).get(1).getString();
    }

    // A cycle's clicks become the next output and the grid's power; saved and loaded.
    @Test
    void electricCentipedeTurnsClicksIntoPower() {
        BlockPos pos = new BlockPos(0, 64, 0);
        host.level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        // Placing on stone's top face gives FACING DOWN, toward the stone.
        Host.useOn(player, AddonBlocks.ELECTRIC_CENTIPEDE, pos.below(), Direction.UP);
        assertEquals(Direction.DOWN, host.level.getBlockState(pos).getValue(ElectricCentipede.FACING));
        // An empty hand lets useItemOn reach the block's useWithoutItem instead of placing another
        // block.
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        for (int i = 0; i < 3; i++) player.useItemOn(pos, Direction.NORTH);
        assertEquals(List.of("This cycle: 1 Clicks", "This cycle: 2 Clicks", "This cycle: 3 Clicks"),
                player.messages.stream().map(Component::getString).toList());
        var centipede = (ElectricCentipedeBlockEntity) host.level.getBlockEntity(pos);
        // The cycle is 60 ticks, which is 3 seconds at 20 ticks per second: output is 0 after 59
        // ticks and 3 at 60, and the grid generates the same 3.
        host.tick(59);
        assertEquals(0, centipede.getOutputPower());
        host.tick(1);
        assertEquals(3, centipede.getOutputPower());
        assertEquals(3, centipede.getGrid().getGeneratedPower());
        // Another 60 ticks with no clicks drop the grid's generated power back to 0.
        host.tick(60);
        assertEquals(0, centipede.getGrid().getGeneratedPower());
        // 600 clicks and one more still return 512, so the cycle total is capped at 512.
        for (int i = 0; i < 600; i++) centipede.addClickPower();
        assertEquals(512, centipede.addClickPower());
        // After removing the block, the entity has no grid; an entity loaded from the saved tag
        // keeps the capped total, since another click still returns 512.
        var saved = centipede.saveWithFullMetadata(host.level.registryAccess());
        host.level.removeBlock(pos, false);
        assertNull(centipede.getGrid());
        var loaded = (ElectricCentipedeBlockEntity) BlockEntity.loadStatic(pos, AddonBlocks.ELECTRIC_CENTIPEDE.getDefaultState(), saved,
                host.level.registryAccess());
        assertEquals(512, loaded.addClickPower());
        assertEquals("Each click adds 1 kW to the current cycle. Every 3 seconds, that total becomes the output, then the cycle resets"
                + " and supplies the attached block.", tooltip(AddonBlocks.ELECTRIC_CENTIPEDE));
    }

    // The sluganvil is an anvil, mined with a pickaxe, with its tooltip.
    @Test
    void sluganvilIsAnAnvil() {
        assertInstanceOf(AnvilBlock.class, AddonBlocks.SLUGANVIL.get());
        assertTrue(AddonBlocks.SLUGANVIL.getDefaultState().is(BlockTags.MINEABLE_WITH_PICKAXE));
        assertEquals("You should not disturb a sleeping kitty (seriously).", tooltip(AddonBlocks.SLUGANVIL));
    }

    // Type, source and flowing forms of one fluid, bucket and liquid block.
    @Test
    void slurriesAreFluids() {
        // Source and flowing forms are looked up by name, with the category appended to the fluid
        // name.
        for (String category : List.of("player", "animal", "monster")) {
            Fluid source = BuiltInRegistries.FLUID.get(GarnoMexSlugPlus.of("bio_anvil_element_slurry_" + category));
            FlowingFluid flowing = (FlowingFluid) BuiltInRegistries.FLUID.get(GarnoMexSlugPlus.of("flowing_bio_anvil_element_slurry_" + category));
            assertEquals(1200, source.getFluidType().getDensity());
            assertEquals(1800, source.getFluidType().getViscosity());
            assertEquals(0.0F, source.getFluidType().getFallDistanceModifier(player));
            assertTrue(source.isSame(flowing) && flowing.isSame(source));
            assertSame(source, flowing.getSource());
            // These amounts match BioAnvilElementSlurryFluid: source 8, flowing 7 by default, and
            // LEVEL 3 gives amount 3.
            assertEquals(8, source.defaultFluidState().getAmount());
            assertTrue(source.defaultFluidState().isSource());
            assertEquals(7, flowing.defaultFluidState().getAmount());
            assertEquals(3, flowing.defaultFluidState().setValue(FlowingFluid.LEVEL, 3).getAmount());
            // The bucket holds the source, stacks to 1 and leaves an empty bucket after crafting;
            // the liquid block with the source's name holds the same fluid.
            BucketItem bucket = (BucketItem) source.getBucket();
            assertSame(source, bucket.content);
            assertEquals(1, new ItemStack(bucket).getMaxStackSize());
            assertSame(Items.BUCKET, bucket.getCraftingRemainingItem());
            assertSame(source, ((LiquidBlock) BuiltInRegistries.BLOCK.get(GarnoMexSlugPlus.of("bio_anvil_element_slurry_" + category))).getFluid());
        }
    }
}
