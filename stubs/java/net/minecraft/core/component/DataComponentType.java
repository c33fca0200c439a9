// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public class DataComponentType<T> {
    private Codec<T> codec;

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public Codec<T> codec() {
        return codec;
    }

    public static class Builder<T> {
        private final DataComponentType<T> type = new DataComponentType<>();

        public Builder<T> persistent(Codec<T> codec) {
            type.codec = codec;
            return this;
        }

        /**
         * Hands back its one instance on every call, where vanilla's build makes a new type.
         */
        public DataComponentType<T> build() {
            return type;
        }
    }
}
