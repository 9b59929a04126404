package dev.garnomex.slugplus.item.amulet;

import dev.dubhe.garnomex.init.item.ModComponents;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The item of an amulet. The amulet itself is the IAmulet in the stack's AMULET component.
 */
public class AmuletItem extends Item {
    public AmuletItem(Properties properties) {
        super(properties);
    }

    /**
     * Only a server player's amulets act. The amulet is enabled while it is active for that player.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        IAmulet amulet = stack.get(ModComponents.AMULET);
        if (amulet != null && entity instanceof ServerPlayer player) {
            amulet.inventoryTick(player, stack, AmuletHelper.isActive(player, amulet));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        IAmulet amulet = stack.get(ModComponents.AMULET);
        if (amulet != null) {
            amulet.addToTooltip(context, tooltipComponents::add, tooltipFlag);
        }
    }
}
