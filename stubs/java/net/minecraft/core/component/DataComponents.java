// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.Enchantable;

public class DataComponents {
    public static final DataComponentType<Enchantable> ENCHANTABLE = DataComponentType.<Enchantable>builder().build();
    /** A weapon's durability cost per attack; the stand-in reads no more of it. */
    public static final DataComponentType<Integer> WEAPON = DataComponentType.<Integer>builder().build();
}
