// Stand-in for Minecraft: a player's inventory, hunger and tick events.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.tick.*;

import java.util.*;

public abstract class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private boolean creative;
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    /**
     * Adds exhaustion even for creative players and on the client. Minecraft skips it for
     * invulnerable players and on the client side.
     */
    public void causeFoodExhaustion(float exhaustion) { foodData.addExhaustion(exhaustion); }
    public boolean isHurt() { return getHealth() > 0.0F && getHealth() < getMaxHealth(); }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getInventory().getSelected() : getInventory().getItem(Inventory.SLOT_OFFHAND);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        getInventory().setItem(hand == InteractionHand.MAIN_HAND ? getInventory().selected : Inventory.SLOT_OFFHAND, stack);
    }

    /**
     * Takes the first arrow in slot order and ignores the weapon, the held items and creative
     * mode, all of which Minecraft checks.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        ItemStack found = ItemStack.EMPTY;
        for (int slot = 0; slot < getInventory().getContainerSize() && found.isEmpty(); slot++) {
            if (getInventory().getItem(slot).is(Items.ARROW)) found = getInventory().getItem(slot);
        }
        return NeoForge.EVENT_BUS.post(new LivingGetProjectileEvent(this, weapon, found)).getProjectileItemStack();
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        getInventory().tick();
        foodData.tick(this);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
