/*
 * Checks how the config changes enchantments' max level, weight and compatibility, each case
 * loading a file through Scene.config and reading the enchantment registry.
 */
package com.welleno.enchantmenthelper;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.Test;

class EnchantmentDefinitionTest {
    @Test
    void maxLevelsAndWeightsFollowTheConfig() throws Exception {
        // With no file, the defaults give sharpness max level 0 and silk touch max level 1 with
        // weight 2.
        Scene.config(null);
        assertEquals(0, Scene.enchantment(SHARPNESS).value().getMaxLevel());
        assertEquals(1, Scene.enchantment(SILK_TOUCH).value().getMaxLevel());
        assertEquals(2, Scene.enchantment(SILK_TOUCH).value().getWeight());
        // A maxLevel of -1 keeps sharpness's own 5, rarity 7 becomes its weight, and an empty
        // entry leaves silk touch at weight 1.
        Scene.config("{\"enchantments\": {\"minecraft:sharpness\": {\"maxLevel\": -1, \"rarity\": 7}, \"minecraft:silk_touch\": {}}}");
        assertEquals(5, Scene.enchantment(SHARPNESS).value().getMaxLevel());
        assertEquals(7, Scene.enchantment(SHARPNESS).value().getWeight());
        assertEquals(1, Scene.enchantment(SILK_TOUCH).value().getWeight());
    }

    @Test
    void unknownOrUnreadableIdsAndAnUnloadedConfigKeepVanillaValues() throws Exception {
        Scene.config(null);
        // An enchantment key of another namespace, an item key and a literal text all keep the
        // constructor's max level 4 and weight 3.
        for (Component description : List.of(Component.translatable("enchantment.othermod.keen"), Component.translatable("item.minecraft.bow"), Component.literal("Keen"))) {
            Enchantment enchantment = new Enchantment(description, 4, 3, List.of(), Map.of());
            assertEquals(4, enchantment.getMaxLevel());
            assertEquals(3, enchantment.getWeight());
        }
        // Clearing CommonClass.config by reflection shows that an unloaded config keeps sharpness
        // at 5; later cases reload it through Scene.config.
        var config = CommonClass.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
        assertEquals(5, Scene.enchantment(SHARPNESS).value().getMaxLevel());
    }

    @Test
    void exclusiveSetsAreLiftedButSilkTouchWithFortune() throws Exception {
        Scene.config(null);
        // By default exclusive sets are lifted, except silk touch with fortune, which stays
        // refused in both orders.
        assertTrue(Enchantment.areCompatible(Scene.enchantment(SHARPNESS), Scene.enchantment(SMITE)));
        assertFalse(Enchantment.areCompatible(Scene.enchantment(SILK_TOUCH), Scene.enchantment(FORTUNE)));
        assertFalse(Enchantment.areCompatible(Scene.enchantment(FORTUNE), Scene.enchantment(SILK_TOUCH)));
        Scene.config("{\"disable_mutually_exclusive_enchantments\": false}");
        // With the option off, sharpness and smite conflict again while unrelated pairs stay
        // compatible.
        assertFalse(Enchantment.areCompatible(Scene.enchantment(SHARPNESS), Scene.enchantment(SMITE)));
        assertTrue(Enchantment.areCompatible(Scene.enchantment(SHARPNESS), Scene.enchantment(FORTUNE)));
    }
}
