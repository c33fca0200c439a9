// Stand-in for Minecraft's Registries: the keys of the registries that the mod looks up.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "enchantment"));
}
