/*
 * Gives common code the NeoForge config directory through the platform interface, read from FML's
 * loader paths.
 */
package com.welleno.enchantmenthelper.neoforge;

import com.welleno.enchantmenthelper.platform.IPlatformHelper;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public class NeoForgePlatformHelper implements IPlatformHelper {
    @Override
    public Path getConfigDirectory() { return FMLPaths.CONFIGDIR.get(); }
}
