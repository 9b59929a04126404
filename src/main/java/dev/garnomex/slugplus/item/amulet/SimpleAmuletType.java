/*
 * Amulet type for stateless amulets, whose unit codecs write nothing and always decode to the one
 * instance given at construction.
 */
package dev.garnomex.slugplus.item.amulet;

import com.mojang.serialization.MapCodec;

import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class SimpleAmuletType<T extends IAmulet> implements IAmulet.Type<T> {
    private final MapCodec<T> codec;
    private final StreamCodec<ByteBuf, T> streamCodec;

    public SimpleAmuletType(T instance) {
        this.codec = MapCodec.unit(instance);
        // `StreamCodec.unit` encodes nothing and always decodes to the instance it was given.
        this.streamCodec = StreamCodec.unit(instance);
    }

    @Override
    public MapCodec<T> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
        // The codec needs no registry access, so the `ByteBuf` codec is cast to the
        // `RegistryFriendlyByteBuf` subtype the interface asks for.
        return streamCodec.cast();
    }
}
