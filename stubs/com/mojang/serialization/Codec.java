// Stand-in for DataFixerUpper: a Codec turns a value into gson JSON and back.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    /**
     * Encoding returns JSON directly and failures throw, unlike DataFixerUpper, whose codecs go
     * through DynamicOps and return a DataResult.
     */
    JsonElement encode(A value);
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override public JsonElement encode(A value) { return encoder.apply(value); }
            @Override public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(values -> {
            JsonArray array = new JsonArray();
            values.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> values.add(decode(element)));
            return values;
        });
    }

    // A value written as {"type": <its type, in this codec>, ...the fields of that type's codec}.
    @SuppressWarnings("unchecked")
    default <V> Codec<V> dispatch(Function<? super V, ? extends A> type, Function<? super A, ? extends MapCodec<? extends V>> codec) {
        return of(value -> {
            JsonObject json = new JsonObject();
            json.add("type", encode(type.apply(value)));
            ((MapCodec<V>) codec.apply(type.apply(value))).encode(value).entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
            return json;
        }, json -> codec.apply(decode(json.getAsJsonObject().get("type"))).decode(json.getAsJsonObject()));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(value -> {
            JsonObject object = new JsonObject();
            object.add(name, encode(value));
            return object;
        }, object -> {
            // A missing field throws here, where DataFixerUpper returns an error result.
            if (!object.has(name)) throw new JsonParseException("Missing field \"" + name + "\"");
            return decode(object.get(name));
        });
    }
}
