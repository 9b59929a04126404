/*
 * Per-player boost state holding up to 10 charges. `tickRecharge` must run once per tick to regain
 * one charge every 40 ticks. `consumeCharge` spends at most one charge per game tick, and
 * `grantFallDamageImmunity` opens a 60-tick window checked by `isImmuneToFallDamage`. Charges,
 * recharge progress and the immunity end are saved. The last boost time is not saved and starts
 * over after loading.
 */
package dev.garnomex.slugplus.item.amulet;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class ArtificerBoostData implements INBTSerializable<CompoundTag> {
    public static final int MAX_CHARGES = 10;
    public static final int RECHARGE_TICKS = 40;
    public static final int FALL_DAMAGE_IMMUNITY_TICKS = 60;

    private static final String CHARGES_TAG = "Charges";
    private static final String RECHARGE_TICKS_TAG = "RechargeTicks";
    private static final String FALL_DAMAGE_IMMUNITY_END_TAG = "FallDamageImmunityEnd";

    private int charges = MAX_CHARGES;
    private int rechargeTicks;
    /**
     * `Long.MIN_VALUE` means no boost yet, so the first real game time never counts as a repeat.
     */
    private long lastBoostGameTime = Long.MIN_VALUE;
    /**
     * `Long.MIN_VALUE` keeps `isImmuneToFallDamage` false until immunity is granted.
     */
    private long fallDamageImmunityEnd = Long.MIN_VALUE;

    public void tickRecharge() {
        // With charges full, progress is reset, so a charge spent later starts a fresh 40-tick
        // count.
        if (charges >= MAX_CHARGES) {
            rechargeTicks = 0;
            return;
        }

        rechargeTicks++;
        // Example: at 9 charges, 40 calls bring the count back to 10.
        if (rechargeTicks >= RECHARGE_TICKS) {
            rechargeTicks = 0;
            charges++;
        }
    }

    public boolean consumeCharge(long gameTime) {
        // A second call in the same game tick is refused even when charges remain.
        if (charges <= 0 || lastBoostGameTime == gameTime) {
            return false;
        }

        lastBoostGameTime = gameTime;
        charges--;
        return true;
    }

    public void grantFallDamageImmunity(long gameTime) {
        // Granted at time 1000, the end is 1060, so `isImmuneToFallDamage` holds for times 1000
        // through 1059.
        fallDamageImmunityEnd = gameTime + FALL_DAMAGE_IMMUNITY_TICKS;
    }

    public boolean isImmuneToFallDamage(long gameTime) {
        return gameTime < fallDamageImmunityEnd;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putInt(CHARGES_TAG, charges);
        tag.putInt(RECHARGE_TICKS_TAG, rechargeTicks);
        tag.putLong(FALL_DAMAGE_IMMUNITY_END_TAG, fallDamageImmunityEnd);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        // Clamping keeps saved values in range. A missing key reads as 0, so it loads as no
        // charges.
        charges = Mth.clamp(tag.getInt(CHARGES_TAG), 0, MAX_CHARGES);
        // Clamped to 0..39 so loading never starts at or past the recharge threshold.
        rechargeTicks = Mth.clamp(tag.getInt(RECHARGE_TICKS_TAG), 0, RECHARGE_TICKS - 1);
        // Without the key, the "never granted" value is kept rather than 0, which would be a real
        // time.
        fallDamageImmunityEnd = tag.contains(FALL_DAMAGE_IMMUNITY_END_TAG)
                ? tag.getLong(FALL_DAMAGE_IMMUNITY_END_TAG)
                : Long.MIN_VALUE;
    }
}
