/*
 * Tests the six amulets in a Host world. Each test gives a player an amulet through Host.give,
 * then posts events or runs ticks and checks the player's state. Artificer tests read remaining
 * charges from the serialized ARTIFICER_BOOST attachment, while Survivor tests hold an amulet box
 * and ask AmuletHelper which amulets are active. JUnit makes a new instance for each test, so
 * every test gets its own Host, player and damage sources.
 */
package dev.garnomex.slugplus;

import dev.dubhe.garnomex.init.item.*;
import dev.dubhe.garnomex.item.property.component.*;
import dev.garnomex.slugplus.event.*;
import dev.garnomex.slugplus.init.*;
import dev.garnomex.slugplus.item.amulet.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.*;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class AmuletTest {
    private final Host host = new Host();
    private final ServerPlayer player = host.player();
    private final DamageSources damage = host.level.damageSources();

    private static int charges(ServerPlayer player) {
        // Reads the count through the attachment's NBT form, so the check also covers what would
        // be saved.
        return player.getData(AddonAttachments.ARTIFICER_BOOST).serializeNBT(null).getInt("Charges");
    }

    // A charge for a push along the look, a sound and 60 ticks without fall damage.
    @Test
    void artificerBoosts() {
        Host.give(player, AddonItems.ARTIFICER_AMULET);
        // A yaw of -90 faces positive x, so the boost push shows up in x velocity.
        player.moveTo(0.5, 64, 0.5, -90, 0);
        AmuletEventHandler.tryArtificerBoost(player);
        // Two calls in the same tick spend only one charge and play one sound, taking charges from
        // 10 to 9 and x velocity to 1.5.
        AmuletEventHandler.tryArtificerBoost(player);
        assertEquals(9, charges(player));
        assertEquals(1.5, player.getDeltaMovement().x, 1e-9);
        assertEquals(List.of(SoundEvents.GENERIC_EXPLODE), host.level.playedSounds);
        // Fall damage is refused right after the boost and accepted again after 60 ticks.
        assertFalse(player.hurt(damage.fall(), 4));
        host.tick(60);
        assertTrue(player.hurt(damage.fall(), 4));
    }

    @Test
    void artificerChargesRunOutAndComeBackOnePer40Ticks() {
        Host.give(player, AddonItems.ARTIFICER_AMULET);
        player.moveTo(0.5, 64, 0.5, -90, 0);
        // Eleven tries one tick apart: ten boosts use all ten charges and the eleventh does
        // nothing, so x is 10 × 1.5 = 15 with 10 sounds.
        for (int i = 0; i < 11; i++) {
            AmuletEventHandler.tryArtificerBoost(player);
            host.tick(1);
        }
        assertEquals(0, charges(player));
        assertEquals(15.0, player.getDeltaMovement().x, 1e-9);
        assertEquals(10, host.level.playedSounds.size());
        // After 39 more ticks one charge is back; 400 more ticks would give ten more at one per
        // 40, yet the count stops at 10, so charges are capped.
        host.tick(39);
        assertEquals(1, charges(player));
        host.tick(400);
        assertEquals(10, charges(player));
    }

    private Vec3 knockback(ServerPlayer target) {
        // Posts a knockback of (1, 1, 1) and returns the velocity left after the handlers run.
        return NeoForge.EVENT_BUS.post(new ExplosionKnockbackEvent(host.level, target, new Vec3(1, 1, 1))).getKnockbackVelocity();
    }

    @Test
    void artificerIsImmuneToExplosionsAndTheirKnockbackOnly() {
        Host.give(player, AddonItems.ARTIFICER_AMULET);
        // The wearer refuses explosion damage and gets zero knockback but still takes generic
        // damage; a player without the amulet keeps both.
        assertFalse(player.hurt(damage.explosion(null), 5));
        assertEquals(Vec3.ZERO, knockback(player));
        assertTrue(player.hurt(damage.generic(), 5));
        ServerPlayer plain = host.player();
        assertTrue(plain.hurt(damage.explosion(null), 5));
        assertEquals(1, knockback(plain).x);
    }

    @Test
    void artificerBoostDataIsSavedAndKeptOnRespawn() {
        Host.give(player, AddonItems.ARTIFICER_AMULET);
        AmuletEventHandler.tryArtificerBoost(player);
        // A new player loaded from the saved tag still has 9 charges; restoreFrom with false
        // copies the charges and the fall immunity too.
        ServerPlayer loaded = new ServerPlayer(host.level);
        loaded.load(player.saveWithoutId(new net.minecraft.nbt.CompoundTag()));
        assertEquals(9, charges(loaded));
        ServerPlayer respawned = new ServerPlayer(host.level);
        respawned.restoreFrom(player, false);
        assertEquals(9, charges(respawned));
        assertFalse(respawned.hurt(damage.fall(), 4));
    }

    // Every hit on a Survivor wearer is one lower, never below zero.
    @Test
    void survivorTakesOneLessDamage() {
        Host.give(player, AddonItems.SURVIVOR_AMULET);
        // 3.0 damage becomes 2, so health goes from 20 to 18; 0.5 would become negative and is
        // held at 0, so health stays 18.
        player.hurt(damage.generic(), 3.0F);
        assertEquals(18.0F, player.getHealth());
        player.hurt(damage.generic(), 0.5F);
        assertEquals(18.0F, player.getHealth());
    }

    // A survivor amulet and a box of the totem in hand, at full health.
    private void holdSurvivorAmuletAndBoxOf(ItemLike totem) {
        ItemStack box = new ItemStack(ModItems.AMULET_BOX);
        // The totem is the box's only and so its first entry.
        box.set(ModComponents.BOX_CONTENTS, new BoxContents(List.of(new ItemStack(totem))));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AddonItems.SURVIVOR_AMULET));
        player.setItemInHand(InteractionHand.OFF_HAND, box);
        player.setHealth(20);
    }

    private boolean carries(ItemLike amulet) {
        // Checks a fresh amulet stack's component rather than an inventory item, so it reports
        // unlock state only.
        return AmuletHelper.isActive(player, new ItemStack(amulet).get(ModComponents.AMULET));
    }

    // Each death with a survivor amulet and an undying box unlocks the next amulet by id.
    @Test
    void survivorUnlocksAmuletsOnDeath() {
        holdSurvivorAmuletAndBoxOf(Items.TOTEM_OF_UNDYING);
        // The first lethal hit unlocks Artificer but not Hunter; after healing, a second one
        // unlocks Hunter.
        player.hurt(damage.generic(), 100);
        assertTrue(carries(AddonItems.ARTIFICER_AMULET));
        assertFalse(carries(AddonItems.HUNTER_AMULET));
        player.setHealth(20);
        player.hurt(damage.generic(), 100);
        assertTrue(carries(AddonItems.HUNTER_AMULET));
    }

    @Test
    void survivorUnlockNeedsDamageThatCanBeSurvivedAndATotemFirstInTheBox() {
        holdSurvivorAmuletAndBoxOf(Items.TOTEM_OF_UNDYING);
        // Out-of-world damage with a totem, then generic damage with an arrow in the box; neither
        // unlocks Artificer.
        player.hurt(damage.fellOutOfWorld(), 100);
        holdSurvivorAmuletAndBoxOf(Items.ARROW);
        player.hurt(damage.generic(), 100);
        assertFalse(carries(AddonItems.ARTIFICER_AMULET));
    }

    // Free intangible arrows, 4 exhaustion a real shot, 1 food a hit on another entity.
    @Test
    void spearmasterShootsWithoutArrowsAndFeedsOnHits() {
        // With no arrows and no amulet, a bow finds no projectile.
        assertTrue(player.getProjectile(new ItemStack(Items.BOW)).isEmpty());
        Host.give(player, AddonItems.SPEARMASTER_AMULET);
        ItemStack arrow = player.getProjectile(new ItemStack(Items.BOW));
        assertTrue(arrow.is(Items.ARROW));
        assertNotNull(arrow.get(DataComponents.INTANGIBLE_PROJECTILE));
        // A loose at charge 1 adds no exhaustion; a loose at charge 20 adds 4.
        NeoForge.EVENT_BUS.post(new ArrowLooseEvent(player, new ItemStack(Items.BOW), host.level, 1));
        assertEquals(0.0F, player.getFoodData().getExhaustionLevel());
        NeoForge.EVENT_BUS.post(new ArrowLooseEvent(player, new ItemStack(Items.BOW), host.level, 20));
        assertEquals(4.0F, player.getFoodData().getExhaustionLevel());
        player.getFoodData().setFoodLevel(10);
        // Hitting oneself gives no food; hitting a zombie raises food from 10 to 11.
        player.hurt(damage.playerAttack(player), 1);
        assertEquals(10, player.getFoodData().getFoodLevel());
        host.spawn(EntityType.ZOMBIE, 2, 64, 0).hurt(damage.playerAttack(player), 2);
        assertEquals(11, player.getFoodData().getFoodLevel());
    }

    // Unprovoked mobs cannot target a Monk wearer, and let go every 20 ticks.
    @Test
    void monkIsLeftAloneUnlessItProvokes() {
        Mob zombie = host.spawn(EntityType.ZOMBIE, 3, 64, 0);
        // One zombie 3 blocks away and one 80 blocks away; after 20 ticks only the near one drops
        // its target and brain memory.
        Mob far = host.spawn(EntityType.ZOMBIE, 80, 64, 0);
        zombie.setTarget(player);
        far.setTarget(player);
        zombie.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, player);
        Host.give(player, AddonItems.MONK_AMULET);
        host.tick(20);
        assertNull(zombie.getTarget());
        assertTrue(zombie.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).isEmpty());
        assertSame(player, far.getTarget());
        // A new setTarget is refused until the player has hurt that zombie.
        zombie.setTarget(player);
        assertNull(zombie.getTarget());
        zombie.hurt(damage.playerAttack(player), 1);
        zombie.setTarget(player);
        assertSame(player, zombie.getTarget());
    }

    // The effects are refreshed to 1200 ticks once below 1180.
    @Test
    void rivuletKeepsItsEffectsUp() {
        Host.give(player, AddonItems.RIVULET_AMULET);
        // Conduit power ticks from 1191 to 1190, still at or above 1180, so it is kept; dolphin's
        // grace ticks from 1171 to 1170, below 1180, so it is reset to 1200.
        player.addEffect(new MobEffectInstance(MobEffects.CONDUIT_POWER, 1191, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 1171, 0, false, false, true));
        host.tick(1);
        assertEquals(1190, player.getEffect(MobEffects.CONDUIT_POWER).getDuration());
        assertEquals(1200, player.getEffect(MobEffects.DOLPHINS_GRACE).getDuration());
    }

    // Without saturation, a Hunter wearer heals from food; others do not below 18 food.
    @Test
    void hunterRegeneratesFromFood() {
        ServerPlayer plain = host.player();
        Host.give(player, AddonItems.HUNTER_AMULET);
        for (ServerPlayer hurt : List.of(player, plain)) {
            // Both players start at 10 health, 10 food and no saturation; after 40 ticks only the
            // wearer has healed and spent food.
            hurt.setHealth(10);
            hurt.getFoodData().setFoodLevel(10);
            hurt.getFoodData().setSaturation(0);
        }
        host.tick(40);
        assertTrue(player.getHealth() > 10);
        assertTrue(player.getFoodData().getFoodLevel() < 10);
        assertEquals(10, plain.getHealth());
        assertEquals(10, plain.getFoodData().getFoodLevel());
    }

    // Stacks to one, carries its amulet, is tagged and says what it does.
    @Test
    void amuletItemsCarryTheirAmulets() {
        // Map.of pairs each of the six amulet items with the singleton it must carry.
        Map<ItemLike, Object> amulets = Map.of(AddonItems.HUNTER_AMULET, HunterAmulet.INSTANCE,
                AddonItems.SURVIVOR_AMULET, SurvivorAmulet.INSTANCE, AddonItems.SPEARMASTER_AMULET, SpearmasterAmulet.INSTANCE,
                AddonItems.ARTIFICER_AMULET, ArtificerAmulet.INSTANCE, AddonItems.RIVULET_AMULET, RivuletAmulet.INSTANCE,
                AddonItems.MONK_AMULET, MonkAmulet.INSTANCE);
        amulets.forEach((item, amulet) -> {
            ItemStack stack = new ItemStack(item);
            assertEquals(1, stack.getMaxStackSize());
            assertSame(amulet, stack.get(ModComponents.AMULET));
            assertTrue(stack.is(ModItemTags.AMULET));
            // Two lines means the item name plus one description line; index 1 is that
            // description.
            assertEquals(2, stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).size());
        });
        assertEquals("Uses food level as saturation for natural regeneration.", new ItemStack(AddonItems.HUNTER_AMULET)
                .getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).get(1).getString());
    }
}
