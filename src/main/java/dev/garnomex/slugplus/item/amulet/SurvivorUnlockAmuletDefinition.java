/*
 * Amulet definition that lets a damaged player obtain the configured amulet under three
 * conditions. The player holds a survivor amulet in one hand and an amulet box in the other. The
 * box's first totem is a Totem of Undying. The damage is not tagged to bypass invulnerability.
 * `create` hands out a single copy of the configured stack. The nested `Type` carries the data and
 * network codecs, each with the one "amulet" field.
 */
package dev.garnomex.slugplus.item.amulet;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.garnomex.slugplus.init.AddonAmuletDefinitionTypes;
import dev.garnomex.slugplus.init.AddonItems;
import dev.dubhe.garnomex.api.amulet.def.IAmuletDefinition;
import dev.dubhe.garnomex.init.item.ModComponents;
import dev.dubhe.garnomex.init.item.ModItems;
import dev.dubhe.garnomex.item.property.component.BoxContents;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record SurvivorUnlockAmuletDefinition(ItemStack amulet) implements IAmuletDefinition {
    @Override
    public ItemStack create() {
        // Copies at count 1, so a larger configured count is ignored and the stored stack is never
        // handed out itself.
        return amulet.copyWithCount(1);
    }

    @Override
    public boolean mayObtain(ServerPlayer victim, DamageSource source) {
        // Damage tagged to bypass invulnerability never grants the amulet, whatever the player
        // holds.
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return false;
        }

        ItemStack mainHand = victim.getMainHandItem();
        ItemStack offHand = victim.getOffhandItem();
        // `&&` binds tighter than `||`, so either hand may hold the amulet as long as the other
        // holds the eligible box.
        return mainHand.is(AddonItems.SURVIVOR_AMULET.get()) && isEligibleAmuletBox(offHand)
                || offHand.is(AddonItems.SURVIVOR_AMULET.get()) && isEligibleAmuletBox(mainHand);
    }

    private static boolean isEligibleAmuletBox(ItemStack stack) {
        if (!stack.is(ModItems.AMULET_BOX.asItem())) {
            return false;
        }

        // A box without the contents component is treated as empty and fails the check.
        BoxContents contents = stack.getOrDefault(ModComponents.BOX_CONTENTS, BoxContents.EMPTY);
        // Only the first totem counts. The empty check must come first, because `getFirst` throws
        // on an empty list.
        return !contents.totems().isEmpty()
                && contents.totems().getFirst().is(Items.TOTEM_OF_UNDYING);
    }

    @Override
    public Type getType() {
        return AddonAmuletDefinitionTypes.SURVIVOR_UNLOCK.get();
    }

    public static class Type implements IAmuletDefinition.Type<SurvivorUnlockAmuletDefinition> {
        /**
         * Data form is an object with one "amulet" item stack field.
         */
        private static final MapCodec<SurvivorUnlockAmuletDefinition> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        ItemStack.CODEC.fieldOf("amulet")
                                .forGetter(SurvivorUnlockAmuletDefinition::amulet)
                ).apply(instance, SurvivorUnlockAmuletDefinition::new)
        );

        /**
         * Network form is the single item stack.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, SurvivorUnlockAmuletDefinition> STREAM_CODEC =
                StreamCodec.composite(
                        ItemStack.STREAM_CODEC,
                        SurvivorUnlockAmuletDefinition::amulet,
                        SurvivorUnlockAmuletDefinition::new
                );

        @Override
        public MapCodec<SurvivorUnlockAmuletDefinition> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, SurvivorUnlockAmuletDefinition> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
