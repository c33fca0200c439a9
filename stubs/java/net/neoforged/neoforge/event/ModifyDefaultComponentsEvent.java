// Stand-in for NeoForge's ModifyDefaultComponentsEvent.
package net.neoforged.neoforge.event;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

import org.apache.commons.lang3.function.TriConsumer;

public class ModifyDefaultComponentsEvent extends Event {
    private final Map<Item, DataComponentMap.Builder> builders;

    public ModifyDefaultComponentsEvent(Map<Item, DataComponentMap.Builder> builders) {
        this.builders = builders;
    }

    public void modify(Item item, TriConsumer<DataComponentMap.Builder, Registry<Registry<?>>, Item> modifier) {
        modifier.accept(builders.get(item), BuiltInRegistries.REGISTRY, item);
    }
}
