// Stand-in for Minecraft's EnchantedCountIncreaseFunction: grows a drop by the attacker's enchantment level.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class EnchantedCountIncreaseFunction implements LootItemFunction {
    private final Holder<Enchantment> enchantment;
    private final int count;

    public EnchantedCountIncreaseFunction(Holder<Enchantment> enchantment, int count) {
        this.enchantment = enchantment;
        this.count = count;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        return run(stack, context);
    }

    public ItemStack run(ItemStack stack, LootContext context) {
        if (context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY) instanceof LivingEntity attacker) {
            int level = EnchantmentHelper.getItemEnchantmentLevel(enchantment, attacker.getWeaponItem());
            if (level == 0) return stack;
            // Grows by level times a fixed count; Minecraft rolls the number per drop, rounds, and
            // may cap the stack.
            stack.grow(level * count);
        }
        return stack;
    }
}
