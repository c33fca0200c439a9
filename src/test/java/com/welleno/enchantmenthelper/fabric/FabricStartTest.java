/*
 * Runs StartTest's cases, expecting FabricPlatformHelper from Services.
 */
package com.welleno.enchantmenthelper.fabric;

import com.welleno.enchantmenthelper.StartTest;

class FabricStartTest extends StartTest {
    FabricStartTest() {
        super(FabricPlatformHelper.class);
    }
}
