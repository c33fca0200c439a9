// Stand-in for Minecraft's LootContextParams, with ContextKey as Key.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemInstance;

public class LootContextParams {
    public static final Key<ItemInstance> TOOL = new Key<>("tool");
    public static final Key<Entity> ATTACKING_ENTITY = new Key<>("attacking_entity");
    public static final Key<Integer> ENCHANTMENT_LEVEL = new Key<>("enchantment_level");

    /**
     * A bare name, where vanilla's ContextKey holds a namespaced id.
     */
    public record Key<T>(String name) {}
}
