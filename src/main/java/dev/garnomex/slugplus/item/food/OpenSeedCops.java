/*
 * A food item that records the game time it was opened in the stack's custom data, and that the
 * server swaps for rotten flesh once enough time has passed. markOpened writes the timestamp, and
 * inventoryTick compares it with the level's game time on each inventory tick. FOOD_PROPERTIES
 * only defines the food values; nothing in this class applies them.
 */
package dev.garnomex.slugplus.item.food;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * An opened popcorn stick: food that turns into rotten flesh half a day after it was opened.
 */
public class OpenSeedCops extends Item {
    /**
     * 6 nutrition with a 0.6 saturation modifier.
     */
    public static final FoodProperties FOOD_PROPERTIES = new FoodProperties.Builder()
        .nutrition(6)
        .saturationModifier(0.6F)
        .build();
    /**
     * 12000 ticks is half of the 24000-tick day, about ten minutes at 20 ticks per second.
     */
    public static final long SPOIL_TICKS = 12000L;
    private static final String OPENED_AT_TAG = "OpenedAt";

    public OpenSeedCops(Properties properties) {
        super(properties);
    }

    public static void markOpened(ItemStack stack, long gameTime) {
        // CustomData.update copies the existing tag, applies putLong and writes it back, so other
        // custom keys are kept and a second call overwrites the time.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putLong(OPENED_AT_TAG, gameTime));
    }

    /**
     * Once SPOIL_TICKS have passed since opening, the stack in the player's inventory becomes as much
     * rotten flesh. A stack with no opening time does not spoil.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        // copyTag works on a copy, so reading never changes the stack; a stack with no custom data
        // reads as an empty tag without the OpenedAt key.
        CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Example: opened at 1000, at game time 12999 the gap is 11999 and nothing happens; at
        // 13000 the gap reaches 12000 and the stack spoils. A non-player holder never spoils it.
        if (level.isClientSide || !data.contains(OPENED_AT_TAG)
            || level.getGameTime() - data.getLong(OPENED_AT_TAG) < SPOIL_TICKS
            || !(entity instanceof Player player)) {
            return;
        }

        Inventory inventory = player.getInventory();
        // The loop compares by identity, so only the exact stack being ticked is replaced, even if
        // an equal stack sits in another slot. The count carries over; if the stack is in no slot,
        // nothing changes.
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (inventory.getItem(slot) == stack) {
                inventory.setItem(slot, new ItemStack(Items.ROTTEN_FLESH, stack.getCount()));
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(
            "item.garnomex_slugplus.open_seedcops.tooltip").withStyle(ChatFormatting.GRAY));
    }
}
