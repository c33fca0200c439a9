/*
 * Shared mod identifiers: the id used as registry namespace and config file name, the display
 * name, and the logger.
 */
package com.welleno.enchantmenthelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "extravachanted";
    public static final String MOD_NAME = "Extravachanted";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
