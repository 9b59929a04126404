// Stand-in for GarnoMex lib: tests for a block at an offset from the recipe's position.
package dev.garnomex.lib.v2.recipe.predicate;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.garnomex.lib.v2.recipe.init.*;
import dev.garnomex.lib.v2.recipe.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.level.block.*;

// {"offset": [0, -1, 0], "block": "minecraft:stone"}
public record HasBlock(BlockPos offset, Block block) implements IRecipePredicate<HasBlock> {
    @Override
    public boolean test(InWorldRecipeContext context) {
        return context.getLevel().getBlockState(context.getBlockPos().offset(offset)).is(block);
    }

    @Override public Type getType() { return LibRegistries.HAS_BLOCK.get(); }

    public static final class Type implements IRecipePredicate.Type<HasBlock> {
        private static final MapCodec<HasBlock> CODEC = MapCodec.of(predicate -> {
            JsonObject json = new JsonObject();
            json.add("offset", BlockPos.CODEC.encode(predicate.offset));
            json.add("block", BuiltInRegistries.BLOCK.byNameCodec().encode(predicate.block));
            return json;
        }, json -> new HasBlock(BlockPos.CODEC.decode(json.get("offset")), BuiltInRegistries.BLOCK.byNameCodec().decode(json.get("block"))));

        @Override public MapCodec<HasBlock> codec() { return CODEC; }
        @Override public StreamCodec<RegistryFriendlyByteBuf, HasBlock> streamCodec() { return ByteBufCodecs.fromCodec(CODEC.codec()).cast(); }
    }
}
