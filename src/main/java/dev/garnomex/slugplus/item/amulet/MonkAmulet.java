/*
 * While enabled, once every 20 ticks, makes mobs within 64 blocks that target the player drop that
 * target, unless the player provoked them. Provoked means the player was the last to hurt the mob,
 * or the mob is neutral and angry at the player.
 */
package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class MonkAmulet extends SimpleAmulet {
    /**
     * Added on every side of the player's bounding box when searching for mobs.
     */
    private static final double TARGET_CLEAR_RANGE = 64.0;

    public static final MonkAmulet INSTANCE = new MonkAmulet();

    private MonkAmulet() {
        super("monk");
    }

    @Override
    public void inventoryTick(ServerPlayer player, ItemStack amulet, boolean isEnabled) {
        // `tickCount` % 20 runs the scan once per second rather than every tick.
        if (!isEnabled || player.tickCount % 20 != 0) {
            return;
        }

        player.serverLevel()
                .getEntitiesOfClass(Mob.class,
                        player.getBoundingBox().inflate(TARGET_CLEAR_RANGE),
                        mob -> mob.getTarget() == player && !isProvokedBy(mob, player)
                )
                .forEach(MonkAmulet::clearTarget);
    }

    /**
     * Public so other code can apply the same provocation test.
     */
    public static boolean isProvokedBy(Mob mob, Player player) {
        return mob.getLastHurtByMob() == player
                || mob instanceof NeutralMob neutralMob && neutralMob.isAngryAt(player);
    }

    /**
     * Clears both the plain target and the brain's attack-target memory, covering mobs driven by
     * either system.
     */
    private static void clearTarget(Mob mob) {
        mob.setTarget(null);
        mob.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.MONK.get();
    }
}
