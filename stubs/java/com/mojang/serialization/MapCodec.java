// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of gson's JsonObject.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject json);

    /** The stand-in only decodes, so the getter is not kept. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
