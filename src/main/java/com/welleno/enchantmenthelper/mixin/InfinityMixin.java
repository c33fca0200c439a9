package com.welleno.enchantmenthelper.mixin;

import com.welleno.enchantmenthelper.CommonClass;
import com.welleno.enchantmenthelper.EnchantmentHelperConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public class InfinityMixin {
    @Inject(method = "processAmmoUse", at = @At(value = "HEAD"), cancellable = true)
    private static void enchantmenthelper$reworkInfinityAmmoUse(ServerLevel world, ItemStack rangedWeaponStack, ItemStack projectileStack, int baseAmmoUse, CallbackInfoReturnable<Integer> cir){
        // Infinity changes:
        // Chance of not consuming ammo is 50% plus 10% per level of Infinity (60% at Infinity I).
        // Infinity V and above = guaranteed to not consume ammo.
        // With the changes disabled, any level of Infinity never consumes ammo.
        int infinityLevel = CommonClass.getEnchantmentValue(CommonClass.REPLENISH_PROJECTILE, world, rangedWeaponStack);
        // Level 1 gives 0.6, level 4 gives 0.9 and level 5 gives 1.0. Math.random always stays
        // below 1, so 1.0 beats every roll.
        double infinityChance = 0.5 + infinityLevel * 0.1;
        double randomNumber = Math.random();

        if (!EnchantmentHelperConfig.load().isEnableInfinityChanges())
            infinityChance = 1;

        // Level 0 never cancels, so vanilla ammo use runs as normal. Returning 0 skips consuming
        // the projectile.
        if (infinityChance > randomNumber && infinityLevel > 0){
            cir.setReturnValue(0);
        }
    }
}
