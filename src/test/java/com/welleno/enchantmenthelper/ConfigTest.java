/*
 * Checks how CommonClass reads the JSON config. Each case writes a file through Scene.config,
 * which reruns CommonClass.init, then reads values from CommonClass.getConfig and compares the
 * file on disk with what was written, since all cases share the one config path.
 */
package com.welleno.enchantmenthelper;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
    private static EnchantmentHelperConfig load(String json) throws Exception {
        Scene.config(json);
        return CommonClass.getConfig();
    }

    @Test
    void userValuesStayAndMissingNamesAreFilledInMemoryOnly() throws Exception {
        // Names absent from the file, such as fortune's rarity 2 or the brace entry, are filled in
        // memory only; the last assertion shows the file is left exactly as written.
        String json = "{\"config_version\": 2, \"shearing_fortune_multiplier\": 0.5, \"enchantments\": {\"minecraft:sharpness\": {\"maxLevel\": 7}}}";
        EnchantmentHelperConfig config = load(json);
        assertEquals(0.5f, config.getShearingFortuneMultiplier());
        assertEquals(7, config.getEnchantmentMaxLevel("minecraft:sharpness"));
        // A field left out of an enchantment entry reads as -1.
        assertEquals(-1, config.getEnchantmentRarity("minecraft:sharpness"));
        assertEquals(2, config.getEnchantmentRarity("minecraft:fortune"));
        assertTrue(config.getEnchantments().containsKey("indextras:brace"));
        assertEquals(json, Files.readString(Scene.CONFIG));
    }

    @Test
    void anOutdatedFileIsRegeneratedOnlyWhenUpdatesAreOn() throws Exception {
        // Version 1 is below 2, so the file is rewritten as version 2 and the false is not kept.
        assertTrue(load("{\"config_version\": 1, \"allow_riptide_on_dry_land\": false}").isAllowRiptideOnDryLand());
        assertTrue(Files.readString(Scene.CONFIG).contains("\"config_version\": 2"));
        String kept = "{\"config_version\": 1, \"enable_config_updates\": false, \"allow_riptide_on_dry_land\": false}";
        assertFalse(load(kept).isAllowRiptideOnDryLand());
        assertEquals(kept, Files.readString(Scene.CONFIG));
        // A file with no config_version is read as written.
        assertFalse(load("{\"allow_riptide_on_dry_land\": false}").isAllowRiptideOnDryLand());
    }

    @Test
    void anEmptyOrBrokenFileIsReplacedByTheDefaults() throws Exception {
        for (String json : new String[] {"", "{\"enchantments\": ["}) {
            assertEquals(5, load(json).getEnchantableItems().size());
            assertTrue(Files.readString(Scene.CONFIG).contains("\"minecraft:flint_and_steel\": 10"));
        }
    }
}
