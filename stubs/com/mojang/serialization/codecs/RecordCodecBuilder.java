// Stand-in for DataFixerUpper: builds a record's MapCodec from its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field;
    }

    public static final class Instance<O> {
        /**
         * Only one-field groups exist here; DataFixerUpper's Instance groups up to sixteen fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> first) { return new P1<>(first); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> first) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>(MapCodec.of(
                    value -> first.field.encode(first.getter.apply(value)),
                    json -> constructor.apply(first.field.decode(json))), Function.identity());
        }
    }
}
