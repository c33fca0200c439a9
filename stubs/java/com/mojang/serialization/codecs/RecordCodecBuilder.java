// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    public static final class Instance<O> {
        /**
         * Takes a single field; the library's group has overloads for many.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> field) {
            return new P1<>(field);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> field) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>(json -> constructor.apply(field.codec().decode(json)));
        }
    }
}
