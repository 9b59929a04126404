/*
 * Carries non-player entities, together with their passengers, from an input pipe block along a
 * single unbranched chain of pipe blocks to an output pipe. On an input pipe with one connection,
 * serverTick polls every few ticks for entities touching the outer face. It saves each entity tree
 * to NBT, queues it with the pipe path found from this block, and removes the live entities. Each
 * queued entry moves one pipe per transport interval after checking that its current and next
 * pipes are still intact, and is respawned where the chain breaks or just outside the output face.
 * The queue is stored in this block entity's NBT, and coloured particle rings mark entries in
 * transit.
 */
package dev.garnomex.slugplus.block.entity;

import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.block.EntityPipeBlock;
import dev.garnomex.slugplus.block.EntityPipeBlock.PipeMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class EntityPipeBlockEntity extends BlockEntity {
    /**
     * Caps both the number of pipes findPath will walk and the length of a path accepted from
     * saved data.
     */
    private static final int MAX_PATH_LENGTH = 1024;
    /**
     * Upper bound on queued transports, enforced before each capture and while loading saved data.
     */
    private static final int MAX_STORED_ENTITIES = 64;
    private static final int INPUT_CHECK_INTERVAL_TICKS = 5;
    /**
     * Distance in blocks that the detection box reaches past the pipe's outer face.
     */
    private static final double INPUT_DETECTION_EXTENSION = 0.125;
    private static final int DEFAULT_TRANSPORT_INTERVAL_TICKS = 10;
    /**
     * Ticks after an output spawn during which the input pipes of that same path refuse the
     * entity.
     */
    private static final int REENTRY_COOLDOWN_TICKS = 40;
    private static final String TRANSPORTS_TAG = "Transports";
    /**
     * Key in the entity's persistent data, so the cooldown stays with the entity rather than the
     * pipe.
     */
    private static final String REENTRY_COOLDOWN_TAG = "garnomex_slugplus:entity_pipe_reentry";
    private static final String COOLDOWN_DIMENSION_TAG = "Dimension";
    private static final String COOLDOWN_PATH_TAG = "Path";
    private static final String COOLDOWN_UNTIL_TAG = "Until";

    /**
     * One entry per captured entity tree, in capture order; serverTick advances them and
     * saveAdditional persists them.
     */
    private final List<TransportedEntity> transports = new ArrayList<>();

    public EntityPipeBlockEntity(BlockEntityType<? extends EntityPipeBlockEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * The detection box is this block's cube stretched 0.125 outward along the external face, and
     * the filter keeps only entities whose box centre lies on or beyond the plane through the pipe
     * centre facing that way. Example: external UP gives a box from y to y+1.125, and an entity
     * centred at y+0.4 is rejected. The path is computed only once candidates exist, and one path
     * is shared by all captures in this call.
     */
    private void captureEntitiesAtInput(ServerLevel level, BlockState state) {
        if (this.transports.size() >= MAX_STORED_ENTITIES) return;

        Direction external = EntityPipeBlock.getExternalDirection(state);
        Vec3 outwardNormal = Vec3.atLowerCornerOf(external.getNormal());
        AABB detectionBounds = new AABB(this.worldPosition).expandTowards(outwardNormal.scale(INPUT_DETECTION_EXTENSION));
        Vec3 pipeCenter = this.worldPosition.getCenter();
        List<Entity> candidates = level.getEntities(
                (Entity) null,
                detectionBounds,
                entity -> isInputCandidate(entity)
                        && entity.getBoundingBox().getCenter().subtract(pipeCenter).dot(outwardNormal) >= 0.0);
        if (candidates.isEmpty()) return;

        List<BlockPos> path = findPath(level, this.worldPosition);
        // findPath returns an empty list for any invalid chain, so this test covers every failed
        // lookup.
        if (path.size() < 2) return;

        boolean changed = false;
        for (Entity entity : candidates) {
            // Each successful capture adds one entry, so the cap is checked again inside the loop.
            if (this.transports.size() >= MAX_STORED_ENTITIES) break;
            changed |= this.capture(entity, level, path);
        }
        if (changed) this.setChanged();
    }

    /**
     * Only the root of a riding stack qualifies, because entities riding something are excluded
     * and their vehicle brings them along. A stack that carries a player anywhere is left alone.
     */
    private static boolean isInputCandidate(Entity entity) {
        return !(entity instanceof Player)
                && !entity.isPassenger()
                && !entity.isRemoved()
                && entity.getSelfAndPassengers().noneMatch(Player.class::isInstance);
    }

    /**
     * Only the entity passed in is checked for cooldown, against this input pipe's position. The
     * colour is read before the entity is saved and discarded. If save reports failure, nothing is
     * queued or removed.
     */
    private boolean capture(Entity entity, ServerLevel level, List<BlockPos> path) {
        if (this.transports.size() >= MAX_STORED_ENTITIES
                || entity.isRemoved()
                || isOnReentryCooldown(entity, level, this.worldPosition)) return false;

        int color = getEntityColor(entity);
        CompoundTag entityTag = new CompoundTag();
        if (!entity.save(entityTag)) return false;
        // Without a UUID tag, each load keeps the random UUID the new entity was built with
        // instead of reusing the saved one.
        stripUuids(entityTag);

        // The entry starts at index 0, the input pipe itself, and its first move is due one
        // interval from now.
        this.transports.add(new TransportedEntity(
                entityTag,
                path,
                0,
                level.getGameTime() + getTransportIntervalTicks(),
                color));
        spawnParticleBurst(level, entity.getBoundingBox().getCenter(), color);
        // The live entity and its passengers are discarded only after the tag holding them all is
        // saved and queued; a failed save leaves them in the world.
        entity.getSelfAndPassengers().toList().forEach(Entity::discard);
        return true;
    }

    /**
     * Order matters here: capturing happens first, so an empty queue can return early. A pipe no
     * longer in input mode drops every queued entity just outside its face. Otherwise each due
     * entry is validated and then advanced, respawned at a break, or delivered at the output.
     */
    public static void serverTick(
            Level level,
            BlockPos pos,
            BlockState state,
            EntityPipeBlockEntity blockEntity) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (state.getValue(EntityPipeBlock.MODE) == PipeMode.INPUT
                && state.getValue(EntityPipeBlock.CONNECTION).count() == 1
                && serverLevel.getGameTime() % INPUT_CHECK_INTERVAL_TICKS == 0) {
            blockEntity.captureEntitiesAtInput(serverLevel, state);
        }
        if (blockEntity.transports.isEmpty()) return;
        if (state.getValue(EntityPipeBlock.MODE) != PipeMode.INPUT) {
            // Point 0.75 blocks from the centre toward the external face, which is 0.25 past that
            // face.
            blockEntity.ejectAll(pos.getCenter().add(Vec3.atLowerCornerOf(
                    EntityPipeBlock.getExternalDirection(state).getNormal()).scale(0.75)));
            return;
        }

        boolean changed = false;
        Iterator<TransportedEntity> iterator = blockEntity.transports.iterator();
        while (iterator.hasNext()) {
            TransportedEntity transported = iterator.next();
            // Entries that are not yet due are skipped; the others are handled independently in
            // list order.
            if (serverLevel.getGameTime() < transported.nextMoveTick()) continue;

            int validation = validateNextStep(serverLevel, transported.path(), transported.pathIndex());
            // An unloaded pipe leaves the entry untouched with its old due time, so it is checked
            // again on every tick until the chunk loads.
            if (validation == Integer.MIN_VALUE) continue;

            if (validation >= 0) {
                Vec3 breakPosition = getBreakPosition(transported.path(), validation, transported.pathIndex());
                // The entry is removed only if the spawn succeeded; otherwise it stays queued and
                // the break spawn is retried on the next tick.
                if (spawn(serverLevel, transported.entityTag(), breakPosition, Vec3.ZERO)) {
                    iterator.remove();
                    changed = true;
                }
                continue;
            }

            // An entry already sits on the last index when an earlier output spawn failed or when
            // saved data put it there, so delivery is retried whenever it comes due.
            if (transported.pathIndex() >= transported.path().size() - 1) {
                BlockPos outputPos = transported.path().getLast();
                BlockState outputState = serverLevel.getBlockState(outputPos);
                Direction external = EntityPipeBlock.getExternalDirection(outputState);
                if (spawnAtOutput(serverLevel, transported, outputPos, external)) {
                    iterator.remove();
                    changed = true;
                }
                continue;
            }

            // Advancing resets the due time, so a delivery that fails right after this step is
            // retried one interval later through the branch above.
            transported.advance(serverLevel.getGameTime(), getTransportIntervalTicks());
            changed = true;
            if (transported.pathIndex() >= transported.path().size() - 1) {
                BlockPos outputPos = transported.path().getLast();
                BlockState outputState = serverLevel.getBlockState(outputPos);
                Direction external = EntityPipeBlock.getExternalDirection(outputState);
                if (spawnAtOutput(serverLevel, transported, outputPos, external)) {
                    iterator.remove();
                }
            }
        }

        // Rings are drawn on even game ticks only, from whatever entries remain after this tick's
        // moves.
        if ((serverLevel.getGameTime() & 1L) == 0L) {
            spawnTransportRings(serverLevel, blockEntity.transports);
        }
        if (changed) blockEntity.setChanged();
    }

    private static int getTransportIntervalTicks() {
        // A config value of zero or less falls back to 10 ticks.
        int interval = GarnoMexSlugPlus.CONFIG.entityPipeTransportIntervalTicks;
        return interval > 0 ? interval : DEFAULT_TRANSPORT_INTERVAL_TICKS;
    }

    /**
     * Every entry is spawned at the same point with no velocity. The list is cleared whatever each
     * spawn returns, and nothing happens off the server or when the queue is empty.
     */
    public void ejectAll(Vec3 position) {
        if (!(this.level instanceof ServerLevel serverLevel) || this.transports.isEmpty()) return;
        for (TransportedEntity transported : this.transports) {
            spawn(serverLevel, transported.entityTag(), position, Vec3.ZERO);
        }
        this.transports.clear();
        this.setChanged();
    }

    /**
     * Walks from the input pipe, each time taking the first linked direction that does not lead
     * back to the previous pipe. The input must be in INPUT mode with exactly one link, each
     * middle pipe NORMAL with exactly two, and the first OUTPUT pipe reached must have exactly one
     * link. Any other block, mode or link count returns an empty list. Example: input, normal,
     * output in a line gives a path of three positions.
     */
    private static List<BlockPos> findPath(ServerLevel level, BlockPos inputPos) {
        List<BlockPos> path = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        BlockPos previous = null;
        BlockPos current = inputPos;

        // visited.add fails on a position seen before, so a looped chain ends here and yields an
        // empty list, as does a chain longer than 1024 pipes.
        while (path.size() < MAX_PATH_LENGTH && visited.add(current)) {
            BlockState state = level.getBlockState(current);
            if (!(state.getBlock() instanceof EntityPipeBlock)) return List.of();
            PipeMode mode = state.getValue(EntityPipeBlock.MODE);
            List<Direction> links = EntityPipeBlock.getLinkedDirections(level, current, state);
            path.add(current.immutable());

            if (current.equals(inputPos)) {
                if (mode != PipeMode.INPUT || links.size() != 1) return List.of();
            } else if (mode == PipeMode.OUTPUT) {
                return links.size() == 1 ? path : List.of();
            } else if (mode != PipeMode.NORMAL || links.size() != 2) {
                return List.of();
            }

            // The stream filter needs effectively final copies of the loop variables.
            BlockPos finalPrevious = previous;
            BlockPos finalCurrent = current;
            Direction nextDirection = links.stream()
                    .filter(direction -> finalPrevious == null || !finalCurrent.relative(direction).equals(finalPrevious))
                    .findFirst()
                    .orElse(null);
            if (nextDirection == null) return List.of();
            previous = current;
            current = current.relative(nextDirection);
        }
        return List.of();
    }

    // Returns Integer.MIN_VALUE if a block is unloaded, the index of a broken segment, or -1 if the step is valid.
    private static int validateNextStep(ServerLevel level, List<BlockPos> path, int pathIndex) {
        // Checks the occupied pipe and the one after it, or only the occupied pipe on the last
        // index. Example: with four pipes, index 1 checks 1 and 2, and index 3 checks only 3. Each
        // position must be loaded, be a pipe block, and have the mode its place implies.
        int currentIndex = Math.max(0, Math.min(pathIndex, path.size() - 1));
        int lastIndex = Math.min(currentIndex + 1, path.size() - 1);
        for (int i = currentIndex; i <= lastIndex; i++) {
            BlockPos pos = path.get(i);
            if (!level.isLoaded(pos)) return Integer.MIN_VALUE;
            BlockState state = level.getBlockState(pos);
            if (!(state.getBlock() instanceof EntityPipeBlock)) return i;

            PipeMode expected = i == 0
                    ? PipeMode.INPUT
                    : i == path.size() - 1 ? PipeMode.OUTPUT : PipeMode.NORMAL;
            if (state.getValue(EntityPipeBlock.MODE) != expected) return i;
            // Applies only when a separate next pipe exists; it must sit face-adjacent to the
            // previous pipe, and that previous pipe must still link toward it.
            if (i == lastIndex && i > currentIndex) {
                Direction fromPrevious = directionBetween(path.get(i - 1), pos);
                if (fromPrevious == null
                        || !EntityPipeBlock.isLinked(level, path.get(i - 1), fromPrevious)) return i;
            }
        }
        return -1;
    }

    /**
     * A break at or before the occupied pipe spawns at that pipe's centre. Otherwise the spawn is
     * 0.75 from the previous pipe's centre toward the broken one. Example: previous at (0,64,0)
     * and broken at (1,64,0) gives (1.25, 64.5, 0.5).
     */
    private static Vec3 getBreakPosition(List<BlockPos> path, int brokenIndex, int pathIndex) {
        int currentIndex = Math.max(0, Math.min(pathIndex, path.size() - 1));
        if (brokenIndex <= currentIndex) return path.get(currentIndex).getCenter();
        BlockPos previous = path.get(brokenIndex - 1);
        BlockPos broken = path.get(brokenIndex);
        Direction direction = directionBetween(previous, broken);
        if (direction == null) return previous.getCenter();
        return previous.getCenter().add(Vec3.atLowerCornerOf(direction.getNormal()).scale(0.75));
    }

    /**
     * Grouping is greedy: an entry joins the first ring on the same travel axis that already holds
     * a pipe within Manhattan distance 1, or else starts a new ring. Each ring is then drawn once
     * at its averaged centre and colour, so neighbouring entities share a ring. Entries on
     * unloaded pipes are skipped.
     */
    private static void spawnTransportRings(ServerLevel level, List<TransportedEntity> transports) {
        List<ParticleRing> rings = new ArrayList<>();
        for (TransportedEntity transported : transports) {
            BlockPos position = transported.currentPosition();
            if (!level.isLoaded(position)) continue;

            Direction.Axis axis = transported.travelAxis();
            ParticleRing ring = rings.stream()
                    .filter(candidate -> candidate.isNear(position, axis))
                    .findFirst()
                    .orElseGet(() -> {
                        ParticleRing created = new ParticleRing(axis);
                        rings.add(created);
                        return created;
                    });
            ring.add(position, transported.color());
        }

        for (ParticleRing ring : rings) {
            spawnParticleRing(level, ring.center(), ring.axis(), ring.color());
        }
    }

    private static void spawnParticleRing(
            ServerLevel level,
            Vec3 center,
            Direction.Axis axis,
            int color) {
        // These two unit vectors are perpendicular to the travel axis and span the ring's plane: X
        // uses Y and Z, Y uses X and Z, Z uses X and Y.
        Vec3 radialFirst = axis == Direction.Axis.X ? new Vec3(0.0, 1.0, 0.0) : new Vec3(1.0, 0.0, 0.0);
        Vec3 radialSecond = axis == Direction.Axis.Z ? new Vec3(0.0, 1.0, 0.0) : new Vec3(0.0, 0.0, 1.0);
        // The phase grows by 0.12 radians per tick, so the twelve points rotate over time.
        double phase = level.getGameTime() * 0.12;

        for (int i = 0; i < 12; i++) {
            double angle = phase + Math.PI * 2.0 * i / 12.0;
            Vec3 position = center.add(radialFirst.scale(Math.cos(angle) * 0.34))
                    .add(radialSecond.scale(Math.sin(angle) * 0.34));
            // Even-numbered points are brighter and larger, giving the ring an alternating
            // pattern.
            float brightness = (i & 1) == 0 ? 1.35f : 1.0f;
            float size = (i & 1) == 0 ? 0.85f : 0.65f;
            level.sendParticles(
                    new DustParticleOptions(toParticleColor(color, brightness), size),
                    position.x,
                    position.y,
                    position.z,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.0);
        }
    }

    private static boolean spawn(ServerLevel level, CompoundTag tag, Vec3 position, Vec3 velocity) {
        // Loading a copy leaves the stored tag unchanged, so a failed spawn can be retried from
        // the same data.
        Entity entity = EntityType.loadEntityRecursive(tag.copy(), level, loaded -> loaded);
        if (entity == null) return false;
        moveEntityTree(entity, position);
        entity.setDeltaMovement(velocity);
        // The result of the add is returned so callers keep the entry when the entity tree was not
        // added.
        return level.tryAddFreshEntityWithPassengers(entity);
    }

    private static boolean spawnAtOutput(
            ServerLevel level,
            TransportedEntity transported,
            BlockPos outputPos,
            Direction external) {
        // The cooldown is written onto the freshly loaded entities before they are added, so it is
        // already in place when they enter the world.
        Entity entity = EntityType.loadEntityRecursive(transported.entityTag().copy(), level, loaded -> loaded);
        if (entity == null) return false;
        Vec3 position = getOutputPosition(entity, outputPos, external);
        moveEntityTree(entity, position);
        // A push of 0.1 along the outward normal moves the entity away from the output face.
        entity.setDeltaMovement(Vec3.atLowerCornerOf(external.getNormal()).scale(0.1));
        applyReentryCooldown(entity, level, transported.path());
        return level.tryAddFreshEntityWithPassengers(entity);
    }

    private static Vec3 getOutputPosition(Entity entity, BlockPos outputPos, Direction external) {
        Vec3 center = outputPos.getCenter();
        // Half the entity width plus 0.55 puts the near edge of its box 0.05 past the face.
        // Example: width 0.9 gives an offset of 1.0 from the centre.
        double horizontalOffset = 0.55 + entity.getBbWidth() * 0.5;
        return switch (external) {
            // Places the top of the box 0.05 below the pipe, while UP places the feet 0.05 above
            // its top face. The horizontal cases keep the feet at the pipe's mid-height.
            case DOWN -> new Vec3(center.x, outputPos.getY() - entity.getBbHeight() - 0.05, center.z);
            case UP -> new Vec3(center.x, outputPos.getY() + 1.05, center.z);
            case NORTH -> new Vec3(center.x, center.y, center.z - horizontalOffset);
            case SOUTH -> new Vec3(center.x, center.y, center.z + horizontalOffset);
            case WEST -> new Vec3(center.x - horizontalOffset, center.y, center.z);
            case EAST -> new Vec3(center.x + horizontalOffset, center.y, center.z);
        };
    }

    /**
     * Every entity in the stack goes to the same point and keeps its own yaw and pitch.
     */
    private static void moveEntityTree(Entity entity, Vec3 position) {
        entity.getSelfAndPassengers()
                .forEach(loaded -> loaded.moveTo(
                        position.x,
                        position.y,
                        position.z,
                        loaded.getYRot(),
                        loaded.getXRot()));
    }

    /**
     * An expired entry is removed from the live entity's data. A cooldown from another dimension
     * never blocks. Otherwise the entity is refused only when this input's packed position appears
     * in the stored path, so other inputs can still capture it.
     */
    private static boolean isOnReentryCooldown(Entity entity, ServerLevel level, BlockPos inputPos) {
        CompoundTag persistentData = entity.getPersistentData();
        if (!persistentData.contains(REENTRY_COOLDOWN_TAG, Tag.TAG_COMPOUND)) return false;

        CompoundTag cooldown = persistentData.getCompound(REENTRY_COOLDOWN_TAG);
        if (cooldown.getLong(COOLDOWN_UNTIL_TAG) <= level.getGameTime()) {
            persistentData.remove(REENTRY_COOLDOWN_TAG);
            return false;
        }
        if (!level.dimension().location().toString().equals(cooldown.getString(COOLDOWN_DIMENSION_TAG))) {
            return false;
        }
        long inputPosition = inputPos.asLong();
        for (long pathPosition : cooldown.getLongArray(COOLDOWN_PATH_TAG)) {
            if (pathPosition == inputPosition) return true;
        }
        return false;
    }

    private static void applyReentryCooldown(Entity entity, ServerLevel level, List<BlockPos> path) {
        CompoundTag cooldown = new CompoundTag();
        cooldown.putString(COOLDOWN_DIMENSION_TAG, level.dimension().location().toString());
        // The whole path is stored as packed longs, so the test above can match whichever position
        // is this input.
        cooldown.putLongArray(COOLDOWN_PATH_TAG, path.stream().mapToLong(BlockPos::asLong).toArray());
        cooldown.putLong(COOLDOWN_UNTIL_TAG, level.getGameTime() + REENTRY_COOLDOWN_TICKS);
        // Each entity in the tree gets its own copy of the compound.
        entity.getSelfAndPassengers()
                .forEach(loaded -> loaded.getPersistentData()
                        .put(REENTRY_COOLDOWN_TAG, cooldown.copy()));
    }

    /**
     * Eight particles spread 0.18 on each axis with speed 0.03, mark the capture point.
     */
    private static void spawnParticleBurst(ServerLevel level, Vec3 position, int color) {
        level.sendParticles(
                new DustParticleOptions(toParticleColor(color, 1.0f), 1.25f),
                position.x,
                position.y,
                position.z,
                8,
                0.18,
                0.18,
                0.18,
                0.03);
    }

    /**
     * Unpacks 0xRRGGBB into 0 to 1 channels, scales them by brightness and clamps at 1. Example:
     * 0x804020 at 1.35 gives about 0.68, 0.34, 0.17.
     */
    private static Vector3f toParticleColor(int color, float brightness) {
        return new Vector3f(
                Math.min(1.0f, ((color >> 16) & 0xFF) / 255.0f * brightness),
                Math.min(1.0f, ((color >> 8) & 0xFF) / 255.0f * brightness),
                Math.min(1.0f, (color & 0xFF) / 255.0f * brightness));
    }

    /**
     * Uses the first colour source that applies: sheep wool, then team colour, then the spawn
     * egg's primary colour, then a hash of the type's registry key. In the hash case each channel
     * is 64 plus seven bits, so it falls in 64 to 191. Example: low hash byte 0xFF gives red 191.
     */
    private static int getEntityColor(Entity entity) {
        if (entity instanceof Sheep sheep) return Sheep.getColor(sheep.getColor());
        if (entity.getTeam() != null) return entity.getTeamColor();
        SpawnEggItem spawnEgg = SpawnEggItem.byId(entity.getType());
        if (spawnEgg != null) return spawnEgg.getColor(0);
        int hash = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).hashCode();
        int red = 64 + (hash & 127);
        int green = 64 + ((hash >> 8) & 127);
        int blue = 64 + ((hash >> 16) & 127);
        return (red << 16) | (green << 8) | blue;
    }

    private static void stripUuids(CompoundTag tag) {
        tag.remove("UUID");
        // getList yields an empty list when there are no passengers, which ends the recursion
        // through nested riders.
        ListTag passengers = tag.getList("Passengers", Tag.TAG_COMPOUND);
        for (Tag passenger : passengers) {
            stripUuids((CompoundTag) passenger);
        }
    }

    /**
     * Returns a direction only for face-adjacent positions. Example: (0,0,0) to (0,1,0) gives UP,
     * while a diagonal or a gap of two gives null.
     */
    private static @Nullable Direction directionBetween(BlockPos from, BlockPos to) {
        int x = to.getX() - from.getX();
        int y = to.getY() - from.getY();
        int z = to.getZ() - from.getZ();
        if (Math.abs(x) + Math.abs(y) + Math.abs(z) != 1) return null;
        return Direction.getNearest(x, y, z);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ListTag transportsTag = new ListTag();
        for (TransportedEntity transported : this.transports) {
            transportsTag.add(transported.save());
        }
        tag.put(TRANSPORTS_TAG, transportsTag);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing first makes a reload replace the queue instead of adding to it. Entries that
        // fail to decode are dropped, and loading stops at the cap.
        this.transports.clear();
        ListTag transportsTag = tag.getList(TRANSPORTS_TAG, Tag.TAG_COMPOUND);
        for (Tag value : transportsTag) {
            if (this.transports.size() >= MAX_STORED_ENTITIES) break;
            TransportedEntity transported = TransportedEntity.load((CompoundTag) value);
            if (transported != null) this.transports.add(transported);
        }
    }

    /**
     * Collects nearby transports that share one ring, keeping running sums so centre and colour
     * are averages. A ring is only created with a first position added at once, so the divisions
     * never see a count of zero.
     */
    private static final class ParticleRing {
        private final Direction.Axis axis;
        private final List<BlockPos> positions = new ArrayList<>();
        private long xSum;
        private long ySum;
        private long zSum;
        private long redSum;
        private long greenSum;
        private long blueSum;

        private ParticleRing(Direction.Axis axis) {
            this.axis = axis;
        }

        private boolean isNear(BlockPos position, Direction.Axis travelAxis) {
            return axis == travelAxis
                    && positions.stream().anyMatch(existing -> existing.distManhattan(position) <= 1);
        }

        private void add(BlockPos position, int color) {
            positions.add(position);
            xSum += position.getX();
            ySum += position.getY();
            zSum += position.getZ();
            redSum += (color >> 16) & 255;
            greenSum += (color >> 8) & 255;
            blueSum += color & 255;
        }

        private Direction.Axis axis() {
            return axis;
        }

        private Vec3 center() {
            double count = positions.size();
            // Adding 0.5 turns the mean block corner into the mean block centre.
            return new Vec3(xSum / count + 0.5, ySum / count + 0.5, zSum / count + 0.5);
        }

        private int color() {
            int count = positions.size();
            int red = (int) (redSum / count);
            int green = (int) (greenSum / count);
            int blue = (int) (blueSum / count);
            return (red << 16) | (green << 8) | blue;
        }
    }

    /**
     * One queued entity tree. Its path is fixed at capture, pathIndex is the pipe it currently
     * occupies, and nextMoveTick is the game time when it next becomes due.
     */
    private static final class TransportedEntity {
        private final CompoundTag entityTag;
        private final List<BlockPos> path;
        private final int color;
        private int pathIndex;
        private long nextMoveTick;

        private TransportedEntity(
                CompoundTag entityTag,
                List<BlockPos> path,
                int pathIndex,
                long nextMoveTick,
                int color) {
            this.entityTag = entityTag;
            // Every path reaching here has at least two positions, since capture and load both
            // check this, and the size - 2 index in travelAxis depends on it.
            this.path = List.copyOf(path);
            this.pathIndex = pathIndex;
            this.nextMoveTick = nextMoveTick;
            this.color = color;
        }

        private CompoundTag entityTag() {
            return this.entityTag;
        }

        private List<BlockPos> path() {
            return this.path;
        }

        private int pathIndex() {
            return this.pathIndex;
        }

        private long nextMoveTick() {
            return this.nextMoveTick;
        }

        private int color() {
            return this.color;
        }

        private BlockPos currentPosition() {
            return this.path.get(Math.min(this.pathIndex, this.path.size() - 1));
        }

        private Direction.Axis travelAxis() {
            // On the last index this falls back to the final segment. Non-adjacent neighbours
            // default to the X axis.
            int fromIndex = Math.min(this.pathIndex, this.path.size() - 2);
            Direction direction = directionBetween(this.path.get(fromIndex), this.path.get(fromIndex + 1));
            return direction == null ? Direction.Axis.X : direction.getAxis();
        }

        private void advance(long gameTime, int intervalTicks) {
            // Clamped so repeated advances stay on the output pipe.
            this.pathIndex = Math.min(this.pathIndex + 1, this.path.size() - 1);
            this.nextMoveTick = gameTime + intervalTicks;
        }

        private CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.put("Entity", this.entityTag.copy());
            tag.putLongArray("Path", this.path.stream().mapToLong(BlockPos::asLong).toArray());
            tag.putInt("PathIndex", this.pathIndex);
            tag.putLong("NextMoveTick", this.nextMoveTick);
            tag.putInt("Color", this.color);
            return tag;
        }

        /**
         * Rejects entries without an entity compound or with a path outside 2 to 1024 positions. A
         * missing PathIndex falls back to the floor of Distance, which is 0 when absent, and the
         * result is clamped into the path. A missing NextMoveTick reads as 0, making the entry due
         * at once.
         */
        private static @Nullable TransportedEntity load(CompoundTag tag) {
            long[] packedPath = tag.getLongArray("Path");
            if (!tag.contains("Entity", Tag.TAG_COMPOUND)
                    || packedPath.length < 2
                    || packedPath.length > MAX_PATH_LENGTH) return null;
            List<BlockPos> path = new ArrayList<>(packedPath.length);
            for (long packedPos : packedPath) {
                path.add(BlockPos.of(packedPos));
            }

            int pathIndex = tag.contains("PathIndex", Tag.TAG_INT)
                    ? tag.getInt("PathIndex")
                    : (int) Math.floor(tag.getDouble("Distance"));
            pathIndex = Math.max(0, Math.min(pathIndex, path.size() - 1));
            return new TransportedEntity(
                    tag.getCompound("Entity"),
                    path,
                    pathIndex,
                    tag.getLong("NextMoveTick"),
                    tag.getInt("Color"));
        }
    }
}
