/*
 * Runs StartTest's cases, expecting NeoForgePlatformHelper from Services.
 */
package com.welleno.enchantmenthelper.neoforge;

import com.welleno.enchantmenthelper.StartTest;

class NeoForgeStartTest extends StartTest {
    NeoForgeStartTest() {
        super(NeoForgePlatformHelper.class);
    }
}
