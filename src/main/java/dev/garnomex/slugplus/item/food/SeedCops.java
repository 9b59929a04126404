/*
 * Turns a closed stack into an opened one by building a new OPEN_SEEDCOPS stack and stamping it
 * with OpenSeedCops.markOpened. That stamped game time is where the spoil countdown in
 * OpenSeedCops starts.
 */
package dev.garnomex.slugplus.item.food;

import dev.garnomex.slugplus.init.AddonItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A closed popcorn stick. It is not food until it is opened.
 */
public class SeedCops extends Item {
    public SeedCops(Properties properties) {
        super(properties);
    }

    /**
     * Used while sneaking, the whole stack becomes open_seedcops, which starts to spoil now. A plain use
     * does nothing.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        if (!player.isShiftKeyDown()) {
            // pass leaves the held stack as it is and lets other use handling go on.
            return InteractionResultHolder.pass(stack);
        }
        // Only the count is carried over, so 16 closed gives 16 opened; no other component of the
        // old stack is copied.
        ItemStack opened = new ItemStack(AddonItems.OPEN_SEEDCOPS.get(), stack.getCount());
        // The level's game time at this moment is the start of the SPOIL_TICKS countdown.
        OpenSeedCops.markOpened(opened, level.getGameTime());
        // The returned stack replaces the one in usedHand; sidedSuccess gives SUCCESS on the
        // client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(opened, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(
            "item.garnomex_slugplus.seedcops.tooltip").withStyle(ChatFormatting.GRAY));
    }
}
