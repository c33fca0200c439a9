package com.welleno.enchantmenthelper.platform;

import java.util.ServiceLoader;

/**
 * Finds the loader's IPlatformHelper named in META-INF/services.
 */
public class Services {
    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst()
            .orElseThrow(() -> new IllegalStateException("No IPlatformHelper on the class path"));
}
