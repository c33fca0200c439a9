// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootContext(LootParams params) {
    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(LootContextParams.Key<T> key) {
        return (T) params.parameters().get(key);
    }

    public Registry<Registry<?>> getResolver() {
        return BuiltInRegistries.REGISTRY;
    }

    public record Builder(LootParams params) {
        /**
         * Ignores the random sequence, which Minecraft uses to seed the context's random.
         */
        public LootContext create(Optional<Identifier> randomSequence) {
            return new LootContext(params);
        }
    }
}
