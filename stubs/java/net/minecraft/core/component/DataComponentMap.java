// Stand-in for Minecraft's DataComponentMap: the components of an item.
package net.minecraft.core.component;

import java.util.*;

public class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    private final Map<DataComponentType<?>, Object> components;

    private DataComponentMap(Map<DataComponentType<?>, Object> components) {
        this.components = components;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Builder addAll(DataComponentMap map) {
            components.putAll(map.components);
            return this;
        }

        public <T> Builder set(DataComponentType<T> type, T value) {
            // A null value stays in the map and makes build throw; Minecraft's set with null
            // removes the component.
            components.put(type, value);
            return this;
        }

        public DataComponentMap build() {
            return new DataComponentMap(Map.copyOf(components));
        }
    }
}
