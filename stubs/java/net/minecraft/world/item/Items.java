// Stand-in for Minecraft's Items: the items that the jobs and the default config name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    /**
     * Most items here carry no components, unlike Minecraft, where each item has defaults such as
     * its stack size.
     */
    public static final Item AIR = register("air", new Item());
    public static final Item ARROW = register("arrow", new Item());
    public static final Item BOW = register("bow", new ProjectileWeaponItem());
    public static final Item BRUSH = register("brush", new Item());
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new DataComponentMap.Builder().set(DataComponents.WEAPON, 1).build()));
    public static final Item ELYTRA = register("elytra", new Item());
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item());
    public static final Item SHEARS = register("shears", new Item());
    public static final Item SHIELD = register("shield", new Item());
    public static final Item TRIDENT = register("trident", new TridentItem());

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name), item);
    }
}
