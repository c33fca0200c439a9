/*
 * Checks that enchantable_items resolves to registered items with positive values in file order,
 * and that addEnchantableComponent adds the Enchantable component only for those.
 */
package com.welleno.enchantmenthelper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantable;

import org.junit.jupiter.api.Test;

class EnchantableItemsHelperTest {
    /**
     * Builds, from an empty builder, the components that addEnchantableComponent gives one item.
     */
    private static DataComponentMap components(Item item) {
        DataComponentMap.Builder builder = new DataComponentMap.Builder();
        EnchantableItemsHelper.addEnchantableComponent(builder, item);
        return builder.build();
    }

    @Test
    void onlyPositiveValuesOfRegisteredItemsResolveInOrder() throws Exception {
        // Zero, negative, unparsable, unknown ids and minecraft:air are all dropped, leaving
        // trident 12 and shield 15.
        Scene.config("{\"enchantable_items\": {\"minecraft:trident\": 12, \"minecraft:shears\": 0, \"Bad Id!\": 5,"
                + " \"minecraft:unknown\": 5, \"minecraft:air\": 5, \"minecraft:bow\": -1, \"minecraft:shield\": 15}}");
        assertEquals(List.of(Map.entry(Items.TRIDENT, 12), Map.entry(Items.SHIELD, 15)), List.copyOf(EnchantableItemsHelper.getResolvedEnchantableItems().entrySet()));
        assertEquals(new Enchantable(15), components(Items.SHIELD).get(DataComponents.ENCHANTABLE));
        // The elytra is left out of this file, so it gets no component either.
        for (Item item : List.of(Items.SHEARS, Items.BOW, Items.ELYTRA)) {
            assertFalse(components(item).has(DataComponents.ENCHANTABLE));
        }
    }
}
