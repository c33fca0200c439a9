// Stand-in for Minecraft's Enchantments: the keys that the jobs use.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;

/**
 * Only nine of vanilla's enchantment keys exist here; any other vanilla key is absent.
 */
public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");
    public static final ResourceKey<Enchantment> LOOTING = key("looting");
    public static final ResourceKey<Enchantment> LOYALTY = key("loyalty");
    public static final ResourceKey<Enchantment> MENDING = key("mending");
    public static final ResourceKey<Enchantment> RIPTIDE = key("riptide");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> SMITE = key("smite");

    private static ResourceKey<Enchantment> key(String name) {
        return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
