/*
 * Base class for singleton amulets. It adds a single gray tooltip line and makes equality depend
 * only on the runtime class. Any two instances of the same subclass therefore compare equal and
 * hash alike.
 */
package dev.garnomex.slugplus.item.amulet;

import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

/**
 * Base for stateless singleton amulets. The name builds the tooltip key, e.g. "monk" gives
 * item.garnomex_slugplus.monk_amulet.tooltip.
 */
abstract class SimpleAmulet implements IAmulet {
    private final String tooltipKey;

    protected SimpleAmulet(String name) {
        this.tooltipKey = "item.garnomex_slugplus." + name + "_amulet.tooltip";
    }

    @Override
    public void addToTooltip(
            Item.TooltipContext context,
            Consumer<Component> tooltipAdder,
            TooltipFlag tooltipFlag
    ) {
        tooltipAdder.accept(Component.translatable(tooltipKey).withStyle(ChatFormatting.GRAY));
    }

    /**
     * Final, so a subclass cannot compare by its own state; a subclass holding fields would still
     * equal every other instance of its class.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other != null && getClass() == other.getClass();
    }

    /**
     * Hashes by class to match `equals`.
     */
    @Override
    public final int hashCode() {
        return getClass().hashCode();
    }
}
