// Stand-in for GarnoMex: tests for an empty cauldron at an offset and, once its recipe is accepted, turns it
// into a cauldron holding `produce` mB of the `transform` fluid.
package dev.dubhe.garnomex.recipe.anvil.predicate.block;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.dubhe.garnomex.block.*;
import dev.dubhe.garnomex.init.*;
import dev.dubhe.garnomex.init.block.*;
import dev.garnomex.lib.v2.recipe.predicate.*;
import dev.garnomex.lib.v2.recipe.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

// {"offset": [0, -1, 0], "transform": "minecraft:water", "produce": 1000}
public record HasCauldron(BlockPos offset, ResourceLocation transform, int produce) implements IRecipePredicate<HasCauldron> {
    private static final ResourceLocation EMPTY = ResourceLocation.withDefaultNamespace("empty");

    public static Builder builder() { return new Builder(); }
    public static boolean isNotEmpty(ResourceLocation fluid) { return !EMPTY.equals(fluid); }
    private BlockPos target(InWorldRecipeContext context) { return context.getBlockPos().offset(offset); }
    @Override public boolean test(InWorldRecipeContext context) { return context.getLevel().getBlockState(target(context)).is(Blocks.CAULDRON); }

    @Override
    public void accept(InWorldRecipeContext context) {
        BlockPos pos = target(context);
        context.getLevel().setBlockAndUpdate(pos, ModBlocks.FLUID_CAULDRON.getDefaultState());
        if (context.getLevel().getBlockEntity(pos) instanceof FluidCauldronBlockEntity cauldron) cauldron.fill(transform, produce);
    }

    @Override public Type getType() { return ModRegistries.HAS_CAULDRON.get(); }

    public static final class Builder {
        private BlockPos offset = new BlockPos(0, -1, 0);
        private ResourceLocation transform = EMPTY;
        private int produce;

        public Builder offset(int x, int y, int z) { this.offset = new BlockPos(x, y, z); return this; }
        public Builder transform(ResourceLocation transform) { this.transform = transform; return this; }
        public Builder produce(int produce) { this.produce = produce; return this; }
        public HasCauldron build() { return new HasCauldron(offset, transform, produce); }
    }

    public static final class Type implements IRecipePredicate.Type<HasCauldron> {
        private static final MapCodec<HasCauldron> CODEC = MapCodec.of(predicate -> {
            JsonObject json = new JsonObject();
            json.add("offset", BlockPos.CODEC.encode(predicate.offset));
            json.addProperty("transform", predicate.transform.toString());
            json.addProperty("produce", predicate.produce);
            return json;
        }, json -> new HasCauldron(BlockPos.CODEC.decode(json.get("offset")), ResourceLocation.parse(json.get("transform").getAsString()),
                json.get("produce").getAsInt()));

        @Override public MapCodec<HasCauldron> codec() { return CODEC; }
        @Override public StreamCodec<RegistryFriendlyByteBuf, HasCauldron> streamCodec() { return ByteBufCodecs.fromCodec(CODEC.codec()).cast(); }
    }
}
