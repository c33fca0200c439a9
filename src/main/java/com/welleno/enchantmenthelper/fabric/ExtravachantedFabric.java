/*
 * Fabric mod entry point: runs the shared initialization, then hooks Fabric's default item
 * component event so each item in the resolved enchantable map gets an enchantable component built
 * from its mapped integer.
 */
package com.welleno.enchantmenthelper.fabric;

import com.welleno.enchantmenthelper.CommonClass;
import com.welleno.enchantmenthelper.EnchantableItemsHelper;

import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantable;

public class ExtravachantedFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        CommonClass.init();
        registerItemComponentModifications();
    }

    private static void registerItemComponentModifications() {
        // The map is fetched inside the callback, so it is read when the event fires rather than
        // when the listener is registered.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            for (Map.Entry<Item, Integer> entry : EnchantableItemsHelper.getResolvedEnchantableItems().entrySet()) {
                context.modify(entry.getKey(), builder ->
                        builder.set(DataComponents.ENCHANTABLE, new Enchantable(entry.getValue())));
            }
        });
    }
}
