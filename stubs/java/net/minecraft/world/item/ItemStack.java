// Stand-in for Minecraft's ItemStack: an item, a count, damage and enchantments.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.*;

public final class ItemStack implements ItemInstance {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final ItemEnchantments enchantments = new ItemEnchantments(new Object2IntOpenHashMap<>());
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return count;
    }

    public int getDamageValue() {
        return damage;
    }

    public boolean has(DataComponentType<?> type) {
        return getItem().components().has(type);
    }

    public void grow(int amount) {
        count += amount;
    }

    /**
     * Damage only adds up here; Minecraft's also breaks and empties the stack once damage reaches
     * its maximum.
     */
    public void hurtAndBreak(int amount, LivingEntity user, EquipmentSlot slot) {
        damage += amount;
    }

    public void hurtWithoutBreaking(int amount, Player player) {
        if (!player.hasInfiniteMaterials()) damage += amount;
    }

    /** Hands back the amount taken; a user with infinite materials keeps it in this stack. */
    public ItemStack consumeAndReturn(int amount, LivingEntity user) {
        // Only enchantments are copied, not damage; Minecraft copies the whole stack.
        ItemStack taken = new ItemStack(item, amount);
        taken.enchantments.levels().putAll(enchantments.levels());
        if (!user.hasInfiniteMaterials()) count -= amount;
        return taken;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.levels().put(enchantment, level);
    }

    public ItemEnchantments getEnchantments() {
        return enchantments;
    }
}
