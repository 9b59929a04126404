// Stand-in for Minecraft: health, effects, hands and NeoForge's damage events.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

import java.util.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = getMaxHealth();
    private LivingEntity lastHurtByMob;
    private InteractionHand usedHand;
    private int useItemRemaining;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    /**
     * Fixed here; Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }
    public void heal(float amount) { if (health > 0.0F) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isDeadOrDying()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount()));
        float damage = pre.getNewDamage();
        // No armor, absorption, hurt cooldown or death handling happens here; Minecraft applies
        // these, so the same hit can do less or be ignored.
        setHealth(health - damage);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, damage));
        return true;
    }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance current = activeEffects.get(instance.getEffect());
        // Only duration is compared; Minecraft also lets a higher amplifier replace a longer
        // effect.
        if (current != null && current.getDuration() >= instance.getDuration()) return false;
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public void startUsingItem(InteractionHand hand) {
        usedHand = hand;
        // Always 32 ticks here; Minecraft takes the item's own use duration.
        useItemRemaining = 32;
    }

    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        stack.shrink(1);
        return stack;
    }

    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(instance -> !instance.tick());
        if (usedHand != null && --useItemRemaining <= 0) {
            InteractionHand hand = usedHand;
            usedHand = null;
            setItemInHand(hand, getItemInHand(hand).finishUsingItem(level(), this));
        }
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("Health", health); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = (float) tag.getDouble("Health"); }
}
