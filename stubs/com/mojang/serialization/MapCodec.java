// Stand-in for DataFixerUpper: a MapCodec reads and writes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

public interface MapCodec<A> {
    /**
     * Encodes to a whole JsonObject, unlike DataFixerUpper, which writes through DynamicOps.
     */
    JsonObject encode(A value);
    A decode(JsonObject json);

    static <A> MapCodec<A> of(Function<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            @Override public JsonObject encode(A value) { return encoder.apply(value); }
            @Override public A decode(JsonObject json) { return decoder.apply(json); }
        };
    }

    static <A> MapCodec<A> unit(A value) { return of(ignored -> new JsonObject(), ignored -> value); }
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    default Codec<A> codec() { return Codec.of(this::encode, (JsonElement json) -> decode(json.getAsJsonObject())); }
}
