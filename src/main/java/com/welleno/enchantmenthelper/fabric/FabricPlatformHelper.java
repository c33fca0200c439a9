/*
 * Supplies the Fabric loader's config directory to shared code through the platform helper
 * interface.
 */
package com.welleno.enchantmenthelper.fabric;

import com.welleno.enchantmenthelper.platform.IPlatformHelper;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
