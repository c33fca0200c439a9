// Stand-in for Minecraft's BuiltInRegistries, with a root that the server's registries join.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class BuiltInRegistries {
    /**
     * None of these is added to REGISTRY here; Minecraft's REGISTRY holds each built-in registry.
     */
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<DataComponentType<?>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = new Registry<>();
    public static final Registry<MapCodec<? extends LootItemFunction>> LOOT_FUNCTION_TYPE = new Registry<>();
}
