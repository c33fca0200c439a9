/*
 * Runs the mod's start under the loader on the class path and checks the config file it writes and
 * the components it gives items; a subclass per loader fixes which IPlatformHelper Services must
 * find.
 */
package com.welleno.enchantmenthelper;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.welleno.enchantmenthelper.platform.*;

import java.nio.file.Files;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantable;

import org.junit.jupiter.api.Test;

/**
 * The start under one loader: its subclass in the loader's package runs under that loader's profile.
 */
public abstract class StartTest {
    /**
     * The IPlatformHelper class that Services.PLATFORM must be an instance of.
     */
    private final Class<? extends IPlatformHelper> platform;

    protected StartTest(Class<? extends IPlatformHelper> platform) {
        this.platform = platform;
    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        // Deleting the file first makes the start write a fresh default: version 2, multiplier
        // 1.0, 56 enchantments and 5 items.
        Files.deleteIfExists(Scene.CONFIG);
        Scene.start();
        assertInstanceOf(platform, Services.PLATFORM);
        JsonObject file = JsonParser.parseString(Files.readString(Scene.CONFIG)).getAsJsonObject();
        assertEquals(2, file.get("config_version").getAsInt());
        assertEquals(1.0f, file.get("shearing_fortune_multiplier").getAsFloat());
        assertEquals(56, file.getAsJsonObject("enchantments").size());
        assertEquals(5, file.getAsJsonObject("enchantable_items").size());
        assertEquals(0.75f, CommonClass.getConfig().getMiningFortuneMultiplier());
    }

    @Test
    void configuredItemsBecomeEnchantable() throws Exception {
        // Each start rebuilds item components from the config just loaded: the default makes the
        // elytra enchantable at 15, and a file without it drops it.
        Scene.config(null);
        Scene.start();
        assertEquals(new Enchantable(15), Items.ELYTRA.components().get(DataComponents.ENCHANTABLE));
        Scene.config("{\"enchantable_items\": {\"minecraft:shears\": 10, \"minecraft:trident\": 12}}");
        Scene.start();
        assertEquals(new Enchantable(12), Items.TRIDENT.components().get(DataComponents.ENCHANTABLE));
        assertFalse(Items.ELYTRA.components().has(DataComponents.ENCHANTABLE));
    }
}
