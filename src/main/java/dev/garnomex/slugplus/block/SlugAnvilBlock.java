/*
 * An AnvilBlock that changes only its item tooltip, adding one grey translated line after whatever
 * lines AnvilBlock itself adds. All placing, falling and repair behaviour is inherited unchanged.
 */
package dev.garnomex.slugplus.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * An anvil with its own look and tooltip; AddonBlocks gives it the anvil's properties.
 */
public class SlugAnvilBlock extends AnvilBlock {
    public SlugAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Calling super first keeps the parent's lines in front, so the added line comes last.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(
            "block.garnomex_slugplus.sluganvil.tooltip").withStyle(ChatFormatting.GRAY));
    }
}
