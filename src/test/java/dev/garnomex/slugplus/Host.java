package dev.garnomex.slugplus;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

// The mod loaded once in the stand-in host, and a fresh server world per test.
final class Host {
    static {
        ModLoader.load();
    }

    final ServerLevel level;

    Host() {
        this(RandomSource.create());
    }

    Host(RandomSource random) {
        level = new ServerLevel(random);
    }

    ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        level.addFreshEntity(player);
        return player;
    }

    static ItemStack give(Player player, ItemLike item) {
        ItemStack stack = new ItemStack(item);
        player.getInventory().add(stack.copy());
        return stack;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    // A right click with the item on the given face of the block at pos.
    static void useOn(ServerPlayer player, ItemLike item, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.useItemOn(pos, face);
    }
}
