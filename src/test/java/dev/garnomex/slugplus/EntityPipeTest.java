/*
 * Drives the entity pipe block in a Host world. Pipes are placed by setting block states or by
 * simulated right clicks, and their mode is switched with change, the hammer action. The level is
 * then ticked, and the tests read back the ROUTE, CONNECTION and MODE properties, the block shapes
 * and the pigs near the origin. Pipes lie along X at y = 64, z = 0: line() builds a five-pipe run
 * from an INPUT at x = 0 to an OUTPUT at x = 4, and entities are spawned just west of the INPUT,
 * at x = -0.3. The helpers read host on each call, so tests that reassign host work on the new
 * world.
 */
package dev.garnomex.slugplus;

import dev.garnomex.slugplus.block.*;
import dev.garnomex.slugplus.block.EntityPipeBlock.*;
import dev.garnomex.slugplus.init.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import org.junit.jupiter.api.*;

import java.nio.file.*;
import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class EntityPipeTest {
    /**
     * Not final, because tests reassign it when they need a fresh world.
     */
    private Host host = new Host();
    private final ServerPlayer player = host.player();
    private final EntityPipeBlock pipe = AddonBlocks.ENTITY_PIPE.get();

    private BlockState at(int x, int y) {
        return host.level.getBlockState(new BlockPos(x, y, 0));
    }

    private void place(int x, int y, PipeRoute route) {
        host.level.setBlockAndUpdate(new BlockPos(x, y, 0), pipe.defaultBlockState().setValue(EntityPipeBlock.ROUTE, route));
    }

    private void hammer(int x, int times) {
        // Each call is one hammer use with an empty hand; from NORMAL, one use gives INPUT, and
        // pipesLinkAndReroute shows that three uses bring a pipe back to NORMAL.
        for (int i = 0; i < times; i++) pipe.change(player, new BlockPos(x, 64, 0), host.level, ItemStack.EMPTY);
    }

    // An INPUT at x = 0, NORMAL pipes at 1 to 3 and an OUTPUT at 4, along X at y = 64.
    private void line() {
        for (int x = 0; x < 5; x++) place(x, 64, PipeRoute.X);
        hammer(0, 1);
        // Two uses take the end pipe through INPUT to OUTPUT.
        hammer(4, 2);
    }

    private List<Mob> pigs() {
        // The filter by type keeps the zombie rider and the player out of the list.
        return host.level.getEntitiesOfClass(Mob.class, new AABB(-20, 0, -20, 20, 128, 20), mob -> mob.getType() == EntityType.PIG);
    }

    // Against a pipe, the clicked face's axis; else, or sneaking, the look's.
    @Test
    void placementPicksTheAxis() {
        host.level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState());
        // A yaw of 180 looks toward -Z, and stone is not a pipe, so the first pipe takes its axis
        // from the look.
        player.moveTo(0.5, 64, 3, 180, 0);
        Host.useOn(player, AddonBlocks.ENTITY_PIPE, new BlockPos(0, 63, 0), Direction.UP);
        assertEquals(PipeRoute.Z, at(0, 64).getValue(EntityPipeBlock.ROUTE));
        // Clicking the top face of a pipe uses that face's axis, so the new pipe above it is Y.
        Host.useOn(player, AddonBlocks.ENTITY_PIPE, new BlockPos(0, 64, 0), Direction.UP);
        assertEquals(PipeRoute.Y, at(0, 65).getValue(EntityPipeBlock.ROUTE));
        // Sneaking ignores the pipe face and falls back to the look, giving Z again.
        player.setShiftKeyDown(true);
        Host.useOn(player, AddonBlocks.ENTITY_PIPE, new BlockPos(0, 65, 0), Direction.UP);
        assertEquals(PipeRoute.Z, at(0, 66).getValue(EntityPipeBlock.ROUTE));
    }

    // Links follow neighbours, a linked pipe never bends; the hammer needs exactly one link.
    @Test
    void pipesLinkAndReroute() {
        for (int x = 0; x < 3; x++) place(x, 64, PipeRoute.X);
        // End pipes link on one side only: the pipe at x = 0 links only toward x = 1 and reports
        // SECOND, while the middle pipe reports BOTH.
        assertEquals(PipeConnection.SECOND, at(0, 64).getValue(EntityPipeBlock.CONNECTION));
        assertEquals(PipeConnection.BOTH, at(1, 64).getValue(EntityPipeBlock.CONNECTION));
        // A Y pipe above the free end bends that end to UP_EAST, so it links both the pipe above
        // and the pipe at x = 1.
        place(0, 65, PipeRoute.Y);
        assertEquals(PipeRoute.UP_EAST, at(0, 64).getValue(EntityPipeBlock.ROUTE));
        assertEquals(PipeConnection.BOTH, at(0, 64).getValue(EntityPipeBlock.CONNECTION));
        // The middle pipe already has two links, so a pipe above it leaves it straight and change
        // on it fails.
        place(1, 65, PipeRoute.Y);
        assertEquals(PipeRoute.X, at(1, 64).getValue(EntityPipeBlock.ROUTE));
        assertFalse(pipe.change(player, new BlockPos(1, 64, 0), host.level, ItemStack.EMPTY));
        // With the middle pipe removed, x = 0 keeps only its upward link, FIRST, while x = 2 has
        // none, so the hammer leaves x = 2 at NORMAL.
        host.level.removeBlock(new BlockPos(1, 64, 0), false);
        assertEquals(PipeConnection.FIRST, at(0, 64).getValue(EntityPipeBlock.CONNECTION));
        hammer(2, 1);
        assertEquals(PipeMode.NORMAL, at(2, 64).getValue(EntityPipeBlock.MODE));
        // Here x = 0 has exactly one link, so change succeeds.
        assertTrue(pipe.change(player, new BlockPos(0, 64, 0), host.level, ItemStack.EMPTY));
        assertEquals(PipeMode.INPUT, at(0, 64).getValue(EntityPipeBlock.MODE));
        hammer(0, 2);
        assertEquals(PipeMode.NORMAL, at(0, 64).getValue(EntityPipeBlock.MODE));
    }

    // A pig and its rider go from INPUT to OUTPUT as new entities with a cooldown; players stay.
    @Test
    void pipeCarriesEntities() {
        line();
        Mob pig = host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        Mob rider = host.spawn(EntityType.ZOMBIE, -0.3, 64, 0.5);
        rider.startRiding(pig);
        // The player stands at the intake spot too, so the assertions below also show that players
        // are never taken in.
        player.setPos(-0.3, 64, 0.5);
        host.tick(5);
        assertTrue(pig.isRemoved() && rider.isRemoved());
        assertFalse(player.isRemoved());
        // Both runs in serverConfigSetsThePace fit 4 × interval + 5 ticks (4 × 5 + 5 = 25 at the
        // default interval), so nothing is out after 24 ticks and the pig appears on the 25th.
        host.tick(19);
        assertTrue(pigs().isEmpty());
        host.tick(1);
        Mob released = pigs().getFirst();
        // The release point x = 5.5 is the centre of the block past the OUTPUT at x = 4.
        assertEquals(5.5, released.getX(), 1e-6);
        // The UUID differs, so the released pig is a new entity rather than the original, still
        // carrying a zombie.
        assertNotEquals(pig.getUUID(), released.getUUID());
        assertEquals(EntityType.ZOMBIE, released.getPassengers().getFirst().getType());
        // The cooldown is held under this persistent-data key.
        assertTrue(released.getPersistentData().contains("garnomex_slugplus:entity_pipe_reentry"));
    }

    private int ticksThroughTheLine() {
        // A new world for each call, so no pig or pipe from an earlier run is counted.
        host = new Host();
        line();
        host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        int ticks = 0;
        // Ticks are counted until a pig exists at x ≥ 5, that is, until it has left the OUTPUT;
        // pigs() is queried again after every tick.
        for (; pigs().isEmpty() || pigs().getFirst().getX() < 5; ticks++) host.tick(1);
        return ticks;
    }

    // The server config sets the pace; outside 1..100 it is reset to 5.
    @Test
    void serverConfigSetsThePace() throws Exception {
        Path config = FMLPaths.CONFIGDIR.get().resolve("garnomex_slugplus-server.toml");
        try {
            Files.writeString(config, "entity_pipe_transport_interval_ticks = 20\n");
            // An interval of 20 gives 4 × 20 + 5 = 85 ticks.
            assertEquals(85, ticksThroughTheLine());
            // The value 101 is out of range, so it is written back to the file as 5 and the run
            // takes 4 × 5 + 5 = 25 ticks.
            Files.writeString(config, "entity_pipe_transport_interval_ticks = 101\n");
            assertEquals(25, ticksThroughTheLine());
            assertTrue(Files.readString(config).contains("entity_pipe_transport_interval_ticks = 5"));
        } finally {
            // The file is deleted and a new Host is built, so later tests do not run with this
            // file's value.
            Files.delete(config);
            new Host();
        }
    }

    // A break drops the entity near it; a changed or broken INPUT ejects it.
    @Test
    void brokenOrChangedPipesLetGo() {
        line();
        host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        host.tick(11);
        // The pig has been inside since tick 5; breaking the pipe at x = 3 mid-trip drops it at x
        // = 3.25.
        host.level.removeBlock(new BlockPos(3, 64, 0), false);
        host.tick(9);
        assertEquals(3.25, pigs().getFirst().getX(), 1e-9);
        host = new Host();
        line();
        host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        host.tick(5);
        // Changing the INPUT's mode while the pig is held ejects it to x = -0.25, just west of the
        // input block.
        hammer(0, 1);
        host.tick(1);
        assertEquals(-0.25, pigs().getFirst().getX(), 1e-9);
        host = new Host();
        line();
        host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        host.tick(5);
        // Breaking the INPUT releases the pig at once, without a tick, at the block's centre x =
        // 0.5.
        host.level.removeBlock(new BlockPos(0, 64, 0), false);
        assertEquals(0.5, pigs().getFirst().getX(), 1e-9);
    }

    // What a pipe holds survives saving and loading its block entity.
    @Test
    void transportsSurviveSaveAndLoad() {
        line();
        host.spawn(EntityType.PIG, -0.3, 64, 0.5);
        host.tick(5);
        BlockPos input = new BlockPos(0, 64, 0);
        // The INPUT's block entity is saved to a tag and replaced by a copy loaded from it while
        // the pig is inside.
        var saved = host.level.getBlockEntity(input).saveWithFullMetadata(host.level.registryAccess());
        host.level.setBlockEntity(BlockEntity.loadStatic(input, at(0, 64), saved, host.level.registryAccess()));
        // 5 + 20 = 25 ticks is the normal release time, and exactly one pig means the transport
        // was neither lost nor duplicated by the reload.
        host.tick(20);
        assertEquals(1, pigs().size());
    }

    // Caps on free ends, linked ends reach the face, an input's body turns to its link.
    @Test
    void shapesFollowTheState() {
        place(0, 64, PipeRoute.X);
        // A lone X pipe spans the whole block along X and 3/16 to 13/16 across.
        assertEquals(new AABB(0, 3 / 16.0, 3 / 16.0, 1, 13 / 16.0, 13 / 16.0), at(0, 64).getShape(host.level, BlockPos.ZERO).bounds());
        place(0, 64, PipeRoute.Y);
        place(0, 65, PipeRoute.Y);
        // The upper pipe's bottom end links to the pipe below, so its shape holds a box reaching
        // down to the lower face.
        assertTrue(at(0, 65).getShape(host.level, BlockPos.ZERO).toAabbs().contains(new AABB(0.25, 0, 0.25, 0.75, 0.25, 0.75)));
        hammer(0, 1);
        assertEquals(PipeMode.INPUT, at(0, 64).getValue(EntityPipeBlock.MODE));
        // As an INPUT, the lower pipe's body box runs from 0.375 up to the top face, toward its
        // only link.
        assertTrue(at(0, 64).getShape(host.level, BlockPos.ZERO).toAabbs().contains(new AABB(0.25, 0.375, 0.25, 0.75, 1, 0.75)));
    }
}
