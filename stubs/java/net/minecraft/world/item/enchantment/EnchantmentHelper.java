// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** Vanilla folds the weapon's ammo_use effects into the base use; the stand-in's enchantments carry none. */
    public static int processAmmoUse(ServerLevel level, ItemStack weapon, ItemStack ammo, int baseAmmoUse) {
        return baseAmmoUse;
    }

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantments().getLevel(enchantment);
    }

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getEnchantments();
    }

    /** Riptide's trident_spin_attack_strength: 1.5 at level I and 0.75 more each level, 0 without Riptide. */
    public static float getTridentSpinAttackStrength(ItemStack stack, LivingEntity user) {
        int level = getItemEnchantmentLevel(user.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.RIPTIDE), stack);
        return level > 0 ? 1.5F + 0.75F * (level - 1) : 0.0F;
    }
}
