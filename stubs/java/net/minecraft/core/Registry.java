// Stand-in for Minecraft's Registry: ids to holders in registration order; the root registry also serves as the
// server's registry access.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A repeated id replaces the earlier entry; Minecraft's registry throws on a duplicate
        // key.
        registry.entries.put(id, new Holder.Reference<>(new ResourceKey<>(id), value));
        return value;
    }

    public Identifier getKey(T value) {
        return entries.values().stream().filter(h -> h.value() == value).map(h -> h.key().location()).findFirst().orElse(null);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(entries.get(id)).map(Holder.Reference::value);
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = entries.get(key.location());
        if (holder == null) throw new IllegalStateException("Missing key " + key.location());
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) getOrThrow(new ResourceKey<>(key.location())).value();
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().stream().map(Holder.Reference::value).iterator();
    }
}
