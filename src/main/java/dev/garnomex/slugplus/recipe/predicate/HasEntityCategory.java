/*
 * A recipe predicate that passes when the entity in the in-world recipe context falls into a given
 * BioEntityCategory. Its nested Type supplies the registered type and two codecs. The map codec
 * reads the category from a "category" field. The network codec sends the category as its
 * serialized name string and rebuilds it through BioEntityCategory.byName.
 */
package dev.garnomex.slugplus.recipe.predicate;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.garnomex.lib.v2.recipe.predicate.IRecipePredicate;
import dev.garnomex.lib.v2.recipe.util.InWorldRecipeContext;
import dev.garnomex.slugplus.init.AddonRecipePredicateTypes;
import dev.garnomex.slugplus.recipe.BioEntityCategory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record HasEntityCategory(
    BioEntityCategory category
) implements IRecipePredicate<HasEntityCategory> {
    @Override
    public boolean test(InWorldRecipeContext context) {
        // For ANIMAL and MONSTER, matches calls getType on this entity, so the context must supply
        // one.
        return category.matches(context.getEntity());
    }

    @Override
    public HasEntityCategory.Type getType() {
        // Returns the type object held by the addon's registry entry. Its codecs below decide how
        // this predicate is read and sent.
        return AddonRecipePredicateTypes.HAS_ENTITY_CATEGORY.get();
    }

    public static final class Type implements IRecipePredicate.Type<HasEntityCategory> {
        private static final MapCodec<HasEntityCategory> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    BioEntityCategory.CODEC.fieldOf("category").forGetter(HasEntityCategory::category)
                )
                .apply(instance, HasEntityCategory::new)
        );
        private static final StreamCodec<RegistryFriendlyByteBuf, HasEntityCategory> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public HasEntityCategory decode(RegistryFriendlyByteBuf buffer) {
                    // Reverses encode by reading a UTF-8 name and turning it back into a constant.
                    // An unknown name makes byName throw IllegalArgumentException.
                    return new HasEntityCategory(
                        BioEntityCategory.byName(ByteBufCodecs.STRING_UTF8.decode(buffer))
                    );
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buffer, HasEntityCategory predicate) {
                    // Writes the same serialized name the map codec uses, for example "monster"
                    // for MONSTER.
                    ByteBufCodecs.STRING_UTF8.encode(
                        buffer,
                        predicate.category().getSerializedName()
                    );
                }
            };

        @Override
        public MapCodec<HasEntityCategory> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, HasEntityCategory> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
