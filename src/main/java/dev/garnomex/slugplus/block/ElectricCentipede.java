/*
 * A block that turns player clicks into power through an ElectricCentipedeBlockEntity of the
 * registered ELECTRIC_CENTIPEDE type. On the server, each click calls addClickPower on that entity
 * and shows the returned total in the player's action bar. The same registered type is used both
 * to create the entity and to attach serverTick as its server-only ticker. FACING is part of the
 * block state and is set once at placement, from the face the player clicked.
 */
package dev.garnomex.slugplus.block;

import com.mojang.serialization.MapCodec;

import dev.garnomex.slugplus.block.entity.ElectricCentipedeBlockEntity;
import dev.garnomex.slugplus.init.AddonBlockEntities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * A generator that players power by clicking it. FACING points at the block it supplies.
 */
public class ElectricCentipede extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, which matches the one-argument
     * constructor.
     */
    public static final MapCodec<ElectricCentipede> CODEC = simpleCodec(ElectricCentipede::new);
    /**
     * Built from the whole Direction enum with no filter, so all six directions are valid,
     * including UP and DOWN for floor and ceiling placement.
     */
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);

    public ElectricCentipede(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is only the registered default; getStateForPlacement replaces it for every block a
        // player places.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<ElectricCentipede> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // BaseEntityBlock reports an invisible render shape by default, so without MODEL the
        // block's model would not be drawn.
        return RenderShape.MODEL;
    }

    /**
     * The clicked block is the one it supplies, so it faces against the clicked face.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: clicking the top (UP) face of a stone block gives FACING DOWN, pointing back at
        // the stone.
        return defaultBlockState().setValue(FACING, context.getClickedFace().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // The pattern match also skips the click when the block entity is missing or of another
        // type.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ElectricCentipedeBlockEntity centipede) {
            // addClickPower returns the running total for this cycle, which fills the message
            // argument; true sends it to the action bar instead of chat.
            player.displayClientMessage(Component.translatable(
                "message.garnomex_slugplus.electric_centipede.accumulated", centipede.addClickPower()), true);
        }
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server;
        // the client returns this without touching the block entity.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(
            "block.garnomex_slugplus.electric_centipede.tooltip").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creating through the registered type keeps the entity's type equal to the one getTicker
        // compares against.
        return AddonBlockEntities.ELECTRIC_CENTIPEDE.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                            BlockEntityType<T> type) {
        // Only the server counts clicks into power.
        if (level.isClientSide) {
            return null;
        }
        // createTickerHelper returns null unless the requested type equals the registered
        // centipede type, so other entity types get no ticker here.
        return createTickerHelper(type, AddonBlockEntities.ELECTRIC_CENTIPEDE.get(), ElectricCentipedeBlockEntity::serverTick);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or the setValue calls in the constructor and at placement
        // would throw for an unknown property.
        builder.add(FACING);
    }
}
