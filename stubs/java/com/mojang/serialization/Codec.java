// Stand-in for DataFixerUpper's Codec: decodes a value from gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.List;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;

    /**
     * Throws on bad input, where the library returns a DataResult.
     */
    A decode(JsonElement json);

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? decode(json.get(name)) : defaultValue;
    }

    default Codec<List<A>> listOf() {
        return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList();
    }
}
