// Stand-in for Minecraft: basic packet codecs.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;

import java.nio.charset.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buffer) {
            // The length is a plain int with no cap; Minecraft writes a VarInt and rejects
            // overlong strings.
            byte[] bytes = new byte[buffer.readInt()];
            buffer.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public void encode(ByteBuf buffer, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }
    };

    // Writes the value as the JSON text of its codec.
    public static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
        return new StreamCodec<>() {
            @Override public T decode(ByteBuf buffer) { return codec.decode(JsonParser.parseString(STRING_UTF8.decode(buffer))); }
            @Override public void encode(ByteBuf buffer, T value) { STRING_UTF8.encode(buffer, codec.encode(value).toString()); }
        };
    }
}
