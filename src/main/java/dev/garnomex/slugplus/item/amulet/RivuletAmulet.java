/*
 * While enabled, keeps Conduit Power and Dolphin's Grace on the player and tops each up to 1200
 * ticks once it has worn down by 20.
 */
package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

public final class RivuletAmulet extends SimpleAmulet {
    private static final int EFFECT_DURATION = 1200;
    /**
     * The threshold is 1180 ticks. Example: at 1190 ticks remaining nothing is done; at 1179 the
     * effect is reapplied at full length, so it is renewed about once per second rather than every
     * tick.
     */
    private static final int REFRESH_THRESHOLD = EFFECT_DURATION - 20;

    public static final RivuletAmulet INSTANCE = new RivuletAmulet();

    private RivuletAmulet() {
        super("rivulet");
    }

    @Override
    public void inventoryTick(ServerPlayer player, ItemStack amulet, boolean isEnabled) {
        if (!isEnabled) {
            return;
        }

        refreshEffect(player, MobEffects.CONDUIT_POWER);
        refreshEffect(player, MobEffects.DOLPHINS_GRACE);
    }

    private static void refreshEffect(ServerPlayer player, Holder<MobEffect> effect) {
        MobEffectInstance current = player.getEffect(effect);
        if (current == null || current.getDuration() < REFRESH_THRESHOLD) {
            // Amplifier 0, not ambient, no particles, icon shown.
            player.addEffect(new MobEffectInstance(effect, EFFECT_DURATION, 0, false, false, true));
        }
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.RIVULET.get();
    }
}
