// Stand-in for GarnoMex lib: a condition of an in-world recipe, which may change the world when the recipe is
// accepted. In JSON it is its type's fields plus "type", the type's id.
package dev.garnomex.lib.v2.recipe.predicate;

import com.mojang.serialization.*;
import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.lib.v2.recipe.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public interface IRecipePredicate<T extends IRecipePredicate<T>> {
    Codec<IRecipePredicate<?>> CODEC = BuiltInRegistries.registry(LibRegistries.PREDICATE_TYPE_REGISTRY).byNameCodec()
            .dispatch(IRecipePredicate::getType, Type::codec);

    boolean test(InWorldRecipeContext context);
    Type<T> getType();
    default void accept(InWorldRecipeContext context) {}

    interface Type<T extends IRecipePredicate<T>> {
        MapCodec<T> codec();
        StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
    }
}
