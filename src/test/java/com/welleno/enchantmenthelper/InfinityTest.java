/*
 * Checks how infinity's level sets the chance that a bow shot uses no arrow, by sampling
 * processAmmoUse, and where that level is read from.
 */
package com.welleno.enchantmenthelper;

import static com.welleno.enchantmenthelper.Scene.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

import org.junit.jupiter.api.Test;

class InfinityTest {
    /** The share of 2000 shots that use no arrow. */
    private static double savedShare(int infinityLevel) {
        // Over 2000 shots each use is either 0 or 1, so the share is the fraction saved.
        ItemStack bow = Scene.stack(Items.BOW, Enchantments.INFINITY, infinityLevel);
        int saved = 0;
        for (int i = 0; i < 2000; i++) {
            int use = EnchantmentHelper.processAmmoUse(LEVEL, bow, new ItemStack(Items.ARROW), 1);
            if (use == 0) saved++;
            else assertEquals(1, use);
        }
        return saved / 2000.0;
    }

    @Test
    void infinitySavesMoreArrowsEachLevel() throws Exception {
        Scene.config(null);
        // Within 0.05, about 0.6 are saved at level 1 and 0.8 at level 3; level 5 saves every shot
        // and level 0 none.
        assertEquals(0.6, savedShare(1), 0.05);
        assertEquals(0.8, savedShare(3), 0.05);
        assertEquals(1.0, savedShare(5));
        assertEquals(0.0, savedShare(0));
    }

    @Test
    void withTheChangesOffInfinityAlwaysSaves() throws Exception {
        Scene.config("{\"enable_infinity_changes\": false}");
        assertEquals(1.0, savedShare(1));
    }

    @Test
    void theLevelComesFromTheModsEffectInTheDataFile() throws Exception {
        Scene.config(null);
        assertEquals("extravachanted:replenish_projectile", BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.getKey(CommonClass.REPLENISH_PROJECTILE).toString());
        // The replenish_projectile effect is registered under the mod's id and reads 4 for a bow
        // with infinity 4.
        assertEquals(4, CommonClass.getEnchantmentValue(CommonClass.REPLENISH_PROJECTILE, LEVEL, Scene.stack(Items.BOW, Enchantments.INFINITY, 4)));
    }
}
