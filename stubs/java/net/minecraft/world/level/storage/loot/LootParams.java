// Stand-in for Minecraft's LootParams; the parameter set is not checked.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootParams(ServerLevel level, Map<LootContextParams.Key<?>, Object> parameters) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParams.Key<?>, Object> parameters = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(LootContextParams.Key<T> key, T value) {
            parameters.put(key, value);
            return this;
        }

        /**
         * Minecraft's create throws on a missing required parameter or on one outside the set.
         */
        public LootParams create(Set<LootContextParams.Key<?>> paramSet) {
            return new LootParams(level, Map.copyOf(parameters));
        }
    }
}
