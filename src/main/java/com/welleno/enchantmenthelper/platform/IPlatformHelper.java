/*
 * Hides loader-specific lookups so that shared code can find the configuration directory.
 */
package com.welleno.enchantmenthelper.platform;

import java.nio.file.Path;

public interface IPlatformHelper {
    Path getConfigDirectory();
}
