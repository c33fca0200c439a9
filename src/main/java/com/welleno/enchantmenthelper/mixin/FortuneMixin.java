/*
 * Makes Fortune on the attacker's weapon add to Looting wherever loot uses an enchanted count
 * increase. The hook rewrites the first int local stored in the function's run method and leaves
 * functions tied to any other enchantment untouched.
 */
package com.welleno.enchantmenthelper.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(EnchantedCountIncreaseFunction.class)
public abstract class FortuneMixin {
    @Shadow @Final private Holder<Enchantment> enchantment;

    @ModifyVariable(method = "run", at = @At(value = "STORE"), ordinal = 0)
    private int enchantmenthelper$fortuneCountsAsLooting(int level, ItemStack itemStack, LootContext context) {
        if (!enchantment.is(Enchantments.LOOTING)) {
            return level;
        }

        // With no living attacker in the loot context, the level is returned as it was.
        Entity killer = context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY);
        if (killer instanceof LivingEntity living) {
            Holder.Reference<Enchantment> fortune = living.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.FORTUNE);
            // Levels are summed: Looting II plus Fortune III on the weapon gives 5. Fortune is
            // looked up in the attacker's registry, and the lookup throws if it is missing.
            return level + EnchantmentHelper.getItemEnchantmentLevel(fortune, living.getWeaponItem());
        }

        return level;
    }
}
