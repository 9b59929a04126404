// Stand-in for GarnoMex: an amulet, carried in an item's AMULET component.
package dev.dubhe.garnomex.item.property.component.amulet;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;

import java.util.function.*;

public interface IAmulet {
    Type<? extends IAmulet> getType();
    default boolean shouldImmune(ServerPlayer player, DamageSource source) { return false; }
    default void inventoryTick(ServerPlayer player, ItemStack amulet, boolean isEnabled) {}
    default void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {}

    interface Type<T extends IAmulet> {
        MapCodec<T> codec();
        StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
    }
}
