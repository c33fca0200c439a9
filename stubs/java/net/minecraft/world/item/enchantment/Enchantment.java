// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

/**
 * Max level and weight sit on the record itself, where vanilla reads both from the enchantment's
 * definition.
 */
public record Enchantment(Component description, int maxLevel, int weight, List<ResourceKey<Enchantment>> exclusiveSet, Map<DataComponentType<?>, Object> effects) {
    public int getMaxLevel() {
        return maxLevel;
    }

    public int getWeight() {
        return weight;
    }

    /** Not the same enchantment, and in neither's exclusive set. */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second)
                && first.value().exclusiveSet.stream().noneMatch(second::is)
                && second.value().exclusiveSet.stream().noneMatch(first::is);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEffects(DataComponentType<List<T>> type) {
        return (List<T>) effects.getOrDefault(type, List.of());
    }
}
