/*
 * Hooks the mod into NeoForge. The constructor subscribes two handlers on the mod event bus, and
 * each one runs the shared initialization first. The component handler then sets an enchantable
 * component on each item in the helper's item-to-enchantability map.
 */
package com.welleno.enchantmenthelper.neoforge;

import com.welleno.enchantmenthelper.CommonClass;
import com.welleno.enchantmenthelper.EnchantableItemsHelper;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.enchantment.Enchantable;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("extravachanted")
public class ExtravachantedNeoForge {

    public ExtravachantedNeoForge(IEventBus modEventBus) {
        modEventBus.addListener(this::onRegister);
        modEventBus.addListener(this::onModifyDefaultComponents);
    }

    /**
     * NeoForge fires a separate RegisterEvent for each registry, so init can run several times
     * here.
     */
    private void onRegister(RegisterEvent event) {
        CommonClass.init();
    }

    private void onModifyDefaultComponents(ModifyDefaultComponentsEvent event) {
        CommonClass.init();

        // Give each resolved item an enchantable component with its configured enchantability
        EnchantableItemsHelper.getResolvedEnchantableItems().forEach((item, enchantability) ->
                event.modify(item, (components, ctx, i) ->
                        components.set(DataComponents.ENCHANTABLE, new Enchantable(enchantability))
                )
        );
    }
}
