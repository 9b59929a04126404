// Stand-in for Minecraft: a world of block states, block entities and entities.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import java.util.*;
import java.util.function.*;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")),
            ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    public final RandomSource random;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();
    protected long gameTime;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean isClientSide, RandomSource random) {
        this.isClientSide = isClientSide;
        this.random = random;
    }

    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }
    /**
     * This is always the overworld here, whatever the level.
     */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public long getGameTime() { return gameTime; }
    /**
     * Every position counts as loaded in this stub; Minecraft answers false where the chunk is not
     * loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * There is no build-height check here; Minecraft returns false for positions above or below
     * the world's height limits.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState oldState = getBlockState(pos);
        if (oldState == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!isClientSide) {
            oldState.onRemove(this, pos, state, false);
            state.onPlace(this, pos, oldState, false);
        }
        if (state.getBlock() instanceof EntityBlock entityBlock && getBlockState(pos) == state) {
            BlockEntity blockEntity = getBlockEntity(pos);
            if (blockEntity == null) {
                blockEntity = entityBlock.newBlockEntity(pos, state);
                if (blockEntity != null) setBlockEntity(blockEntity);
            } else {
                blockEntity.setBlockState(state);
                updateTicker(blockEntity);
            }
        }
        // Only the UPDATE_NEIGHBORS bit has an effect in this stub; Minecraft also acts on the
        // other flags, such as sending the change to clients.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.relative(direction);
                getBlockState(neighbor).handleNeighborChanged(this, neighbor, oldState.getBlock(), pos, false);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        BlockEntity old = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        updateTicker(blockEntity);
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        tickers.remove(pos);
        if (blockEntity != null) blockEntity.setRemoved();
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void updateTicker(T blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockEntityTicker<T> ticker = getBlockState(pos).getTicker(this, (BlockEntityType<T>) blockEntity.getType());
        if (ticker == null) tickers.remove(pos);
        else tickers.put(pos, () -> ticker.tick(this, pos, getBlockState(pos), blockEntity));
    }

    public boolean addFreshEntity(Entity entity) { return entities.putIfAbsent(entity.getUUID(), entity) == null; }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity != except && filter.test(entity));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream()
                .filter(entity -> !entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box))
                .map(type::cast)
                .filter(filter)
                .toList();
    }

    /**
     * The sound is only recorded; position, source, volume and pitch are ignored, and nothing
     * reaches any player.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        playedSounds.add(sound);
    }
}
