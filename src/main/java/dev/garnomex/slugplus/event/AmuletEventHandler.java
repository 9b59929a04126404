/*
 * Server-side listeners that apply each amulet's effect once AmuletHelper.isActive reports that
 * amulet's singleton as active on the player: Survivor softens damage, Spearmaster feeds on hits
 * and fires free arrows that cost exhaustion, Monk turns away targeting, Hunter heals from food,
 * and Artificer boosts, skips fall damage and ignores explosion knockback. Artificer state lives
 * in the ARTIFICER_BOOST attachment, shared by three methods. tryArtificerBoost spends a charge
 * and stamps a fall-immunity window with the current game time. rechargeArtificerBoost refills
 * charges every tick, and preventArtificerFallDamage reads the window. tryArtificerBoost is not an
 * event listener and has to be called directly.
 */
package dev.garnomex.slugplus.event;

import dev.garnomex.slugplus.init.AddonAttachments;
import dev.garnomex.slugplus.item.amulet.AmuletHelper;
import dev.garnomex.slugplus.item.amulet.ArtificerAmulet;
import dev.garnomex.slugplus.item.amulet.ArtificerBoostData;
import dev.garnomex.slugplus.item.amulet.HunterAmulet;
import dev.garnomex.slugplus.item.amulet.MonkAmulet;
import dev.garnomex.slugplus.item.amulet.SpearmasterAmulet;
import dev.garnomex.slugplus.item.amulet.SurvivorAmulet;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;
import net.neoforged.neoforge.event.level.ExplosionKnockbackEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "garnomex_slugplus")
public final class AmuletEventHandler {

    /**
     * getLookAngle is a unit vector, so scaling it by 1.5 adds 1.5 blocks per tick of velocity
     * along the view direction.
     */
    private static final double ARTIFICER_BOOST_IMPULSE = 1.5D;
    private static final float ARTIFICER_BOOST_SOUND_VOLUME = 0.5F;
    private static final float ARTIFICER_BOOST_SOUND_PITCH = 2.0F;
    /**
     * Hunter regeneration runs on ticks where tickCount is a multiple of this, so twice a second
     * at 20 ticks per second.
     */
    private static final int HUNTER_REGENERATION_INTERVAL_TICKS = 10;
    /**
     * Caps the food used per regeneration step. With food 20 only 6 is used, which heals 1.0 and
     * adds 6 exhaustion.
     */
    private static final float HUNTER_MAX_REGENERATION_FOOD = 6.0F;

    private AmuletEventHandler() {
    }

    @SubscribeEvent
    public static void reduceDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!AmuletHelper.isActive(player, SurvivorAmulet.INSTANCE)) return;
        // Flat one-point reduction, clamped so it never goes negative; an incoming 0.5 becomes 0.
        event.setNewDamage(Math.max(0.0F, event.getNewDamage() - 1.0F));
    }

    @SubscribeEvent
    public static void restoreFoodOnAttack(LivingDamageEvent.Post event) {
        // Hits fully absorbed to zero feed nothing, and the self-hit check below keeps a wearer
        // from feeding on their own damage.
        if (event.getNewDamage() <= 0.0F) return;
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;
        if (event.getEntity() == player) return;
        if (!AmuletHelper.isActive(player, SpearmasterAmulet.INSTANCE)) return;
        // Adds one food point and no saturation.
        player.getFoodData().eat(1, 0.0F);
    }

    @SubscribeEvent
    public static void provideVirtualArrow(LivingGetProjectileEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(event.getProjectileWeaponItemStack().getItem() instanceof BowItem)) return;
        if (!AmuletHelper.isActive(player, SpearmasterAmulet.INSTANCE)) return;
        ItemStack found = event.getProjectileItemStack();
        // The found ammo is copied at count 1, so the player's own stack is not reduced. With no
        // ammo at all a plain arrow is supplied, which lets the bow fire from an empty inventory.
        ItemStack virtualArrow = found.isEmpty() ? Items.ARROW.getDefaultInstance() : found.copyWithCount(1);
        // Intangible projectiles fired by the bow cannot be picked up as items, so these free
        // arrows cannot be farmed.
        virtualArrow.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
        event.setProjectileItemStack(virtualArrow);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void consumeFoodOnBowShot(ArrowLooseEvent event) {
        // LOWEST priority plus this check means food is only charged for shots no earlier listener
        // cancelled.
        if (event.isCanceled()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getBow().getItem() instanceof BowItem)) return;
        // Vanilla bows do not fire below 0.1 power, so a tap-release costs nothing.
        if (BowItem.getPowerForTime(event.getCharge()) < 0.1F) return;
        if (!AmuletHelper.isActive(player, SpearmasterAmulet.INSTANCE)) return;
        // 4.0 exhaustion is what vanilla converts into one point of saturation, or of food once
        // saturation is gone.
        player.causeFoodExhaustion(4.0F);
    }

    @SubscribeEvent
    public static void neutralizeTarget(LivingChangeTargetEvent event) {
        if (!(event.getNewAboutToBeSetTarget() instanceof ServerPlayer player)) return;
        if (!AmuletHelper.isActive(player, MonkAmulet.INSTANCE)) return;
        // A mob this player has provoked keeps its target; every other new target on the wearer is
        // cleared.
        if (event.getEntity() instanceof Mob mob && MonkAmulet.isProvokedBy(mob, player)) return;
        event.setNewAboutToBeSetTarget(null);
    }

    /**
     * With no saturation left, a hurt Hunter wearer regenerates from its food level as it would from
     * saturation: every 10 ticks up to 6 points heal a sixth of themselves and turn into exhaustion, which
     * now costs food.
     */
    @SubscribeEvent
    public static void regenerateFromFood(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // The cheap tick and health checks run before the food and amulet lookups.
        if (player.tickCount % HUNTER_REGENERATION_INTERVAL_TICKS != 0 || !player.isHurt()) return;
        FoodData foodData = player.getFoodData();
        // Only applies once saturation is spent, and needs at least one food point to draw on.
        if (foodData.getSaturationLevel() > 0.0F || foodData.getFoodLevel() <= 0) return;
        if (!AmuletHelper.isActive(player, HunterAmulet.INSTANCE)) return;
        // With food 4 this heals about 0.67 and adds 4 exhaustion, which then costs one food point
        // because saturation is empty.
        float food = Math.min(foodData.getFoodLevel(), HUNTER_MAX_REGENERATION_FOOD);
        player.heal(food / 6.0F);
        player.causeFoodExhaustion(food);
    }

    @SubscribeEvent
    public static void rechargeArtificerBoost(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        boolean isActive = AmuletHelper.isActive(player, ArtificerAmulet.INSTANCE);
        // Skipping players who neither wear the amulet nor already hold the data stops getData
        // from attaching new data to every player. Once the data exists, recharge continues after
        // the amulet is removed.
        if (!isActive && !player.hasData(AddonAttachments.ARTIFICER_BOOST)) return;
        player.getData(AddonAttachments.ARTIFICER_BOOST).tickRecharge();
    }

    /**
     * The charge is spent before immunity is granted, so a failed consumeCharge leaves motion,
     * sound and fall immunity untouched. Both calls use the same game time.
     */
    public static void tryArtificerBoost(ServerPlayer player) {
        if (!AmuletHelper.isActive(player, ArtificerAmulet.INSTANCE)) return;
        ArtificerBoostData boostData = player.getData(AddonAttachments.ARTIFICER_BOOST);
        long gameTime = player.level().getGameTime();
        if (!boostData.consumeCharge(gameTime)) return;
        boostData.grantFallDamageImmunity(gameTime);
        player.setDeltaMovement(player.getDeltaMovement()
                .add(player.getLookAngle().scale(ARTIFICER_BOOST_IMPULSE)));
        player.hasImpulse = true;
        // hurtMarked makes the server send the changed velocity to the player's client; without it
        // the client keeps its own motion and the boost is lost.
        player.hurtMarked = true;
        // A null player in playSound means the booster hears the sound too, along with nearby
        // players.
        player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.GENERIC_EXPLODE,
                SoundSource.PLAYERS,
                ARTIFICER_BOOST_SOUND_VOLUME,
                ARTIFICER_BOOST_SOUND_PITCH
        );
    }

    @SubscribeEvent
    public static void preventArtificerFallDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!event.getSource().is(DamageTypeTags.IS_FALL)) return;
        // hasData is checked first so that ordinary fall damage does not create boost data on
        // players who never boosted.
        if (!player.hasData(AddonAttachments.ARTIFICER_BOOST)) return;
        ArtificerBoostData boostData = player.getData(AddonAttachments.ARTIFICER_BOOST);
        if (boostData.isImmuneToFallDamage(player.level().getGameTime())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void preventExplosionKnockback(ExplosionKnockbackEvent event) {
        if (!(event.getAffectedEntity() instanceof Player player)) return;
        if (!AmuletHelper.isActive(player, ArtificerAmulet.INSTANCE)) return;
        // Replaces the knockback with zero, so the explosion still damages but no longer pushes
        // the wearer.
        event.setKnockbackVelocity(Vec3.ZERO);
    }
}
