// Stand-in for Minecraft's ItemInstance: what a tool loot parameter holds.
package net.minecraft.world.item;

public interface ItemInstance {}
