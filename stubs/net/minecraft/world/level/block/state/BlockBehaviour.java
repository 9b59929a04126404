// Stand-in for Minecraft: what every block can do, and a block's properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

import java.util.function.*;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}
    protected abstract MapCodec<? extends Block> codec();

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return MapCodec.of(block -> new com.google.gson.JsonObject(), json -> factory.apply(Properties.of()));
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {}

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getShape(state, level, pos, context);
    }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // The host keeps no block properties: it neither renders, breaks, lights nor explodes blocks.
    public static class Properties {
        public static Properties of() { return new Properties(); }
        /**
         * The given block is ignored; Minecraft copies all of its properties.
         */
        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties noCollission() { return this; }
        public Properties mapColor(MapColor mapColor) { return this; }
        public Properties replaceable() { return this; }
        public Properties liquid() { return this; }
        public Properties noLootTable() { return this; }
        public Properties pushReaction(PushReaction pushReaction) { return this; }
        public Properties sound(SoundType soundType) { return this; }
    }
}
