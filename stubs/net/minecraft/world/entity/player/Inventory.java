// Stand-in for Minecraft: a player's 36 slots, 4 armour slots and off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.*;

import java.util.*;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    public int selected;
    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public Inventory(Player player) { this.player = player; }
    public int getContainerSize() { return slots.size(); }
    public ItemStack getItem(int slot) { return slots.get(slot); }
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }
    public ItemStack getSelected() { return slots.get(selected); }

    /**
     * Puts the whole stack in the first empty main slot. Unlike Minecraft, it does not merge into
     * matching stacks, split by stack size or prefer the selected slot.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++) {
            if (slots.get(slot).isEmpty()) {
                slots.set(slot, stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    public void tick() {
        for (int slot = 0; slot < slots.size(); slot++) {
            ItemStack stack = slots.get(slot);
            if (!stack.isEmpty()) stack.inventoryTick(player.level(), player, slot, slot == selected);
        }
    }
}
