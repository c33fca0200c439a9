/*
 * Turns the config's map of item-id strings to enchantability into vanilla Enchantable components
 * and Item lookups. addEnchantableComponent sets the component on one item's component builder.
 * getResolvedEnchantableItems converts every configured id into an Item. Both read
 * CommonClass.getConfig(), so init must have run first.
 */
package com.welleno.enchantmenthelper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantable;

public class EnchantableItemsHelper {

    public static void addEnchantableComponent(DataComponentMap.Builder builder, Item item) {
        Integer enchantability = CommonClass.getConfig().getEnchantableItems().get(BuiltInRegistries.ITEM.getKey(item).toString());
        // An absent, zero or negative value leaves the builder untouched, so the item keeps
        // whatever it would otherwise have.
        if (enchantability != null && enchantability > 0) {
            builder.set(DataComponents.ENCHANTABLE, new Enchantable(enchantability));
        }
    }

    public static Map<Item, Integer> getResolvedEnchantableItems() {
        Map<Item, Integer> resolved = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : CommonClass.getConfig().getEnchantableItems().entrySet()) {
            Integer enchantability = entry.getValue();
            if (enchantability == null || enchantability <= 0) continue;
            // Keys that do not parse are skipped. Ids missing from the item registry resolve to
            // AIR and are skipped too. Insertion order from the config is kept.
            Identifier id = Identifier.tryParse(entry.getKey());
            if (id == null) continue;
            Item item = BuiltInRegistries.ITEM.getOptional(id).orElse(Items.AIR);
            if (item == Items.AIR) continue;
            resolved.put(item, enchantability);
        }
        return resolved;
    }
}
