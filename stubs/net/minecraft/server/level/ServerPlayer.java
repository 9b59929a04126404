// Stand-in for Minecraft: a player on the server, with the game mode's use actions.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    /**
     * keepEverything is ignored and only attachments are copied; Minecraft copies inventory,
     * health and experience when it is set.
     */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) { copyAttachmentsOnDeath(that, registryAccess()); }

    public InteractionResult useItem(InteractionHand hand) {
        var result = getItemInHand(hand).use(level(), this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos);
        ItemStack stack = getMainHandItem();
        if (!isShiftKeyDown() || stack.isEmpty()) {
            InteractionResult result = level().getBlockState(pos).useWithoutItem(level(), this, hit);
            if (result != InteractionResult.PASS) return result;
        }
        return stack.getItem() instanceof BlockItem blockItem
                ? blockItem.place(new BlockPlaceContext(this, InteractionHand.MAIN_HAND, stack, hit))
                : InteractionResult.PASS;
    }
}
