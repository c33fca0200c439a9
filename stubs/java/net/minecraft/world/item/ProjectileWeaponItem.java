// Stand-in for Minecraft's ProjectileWeaponItem, such as the bow.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {}
