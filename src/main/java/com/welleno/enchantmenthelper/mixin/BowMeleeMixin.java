/*
 * Adds two points of durability wear to bows and other projectile weapons when a player hits a
 * living entity with one in melee, by hooking the end of the player's attack interaction.
 */
package com.welleno.enchantmenthelper.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class BowMeleeMixin {
    // Damages a projectile weapon without a weapon component when it is used to melee a living entity
    @Inject(method = "itemAttackInteraction", at = @At("TAIL"))
    private void enchantmenthelper$damageProjectileWeaponOnMelee(Entity entity, ItemStack attackingItemStack, DamageSource damageSource, boolean applyToTarget, CallbackInfo ci) {
        // Only hits that reach the target count, and only for non-empty projectile weapons without
        // the weapon component.
        if (applyToTarget && !attackingItemStack.isEmpty() && attackingItemStack.getItem() instanceof ProjectileWeaponItem && !attackingItemStack.has(DataComponents.WEAPON)) {
            if (!(entity instanceof LivingEntity))
                return;

            Player self = (Player)(Object)this;
            // Wear is applied only on the server level, so the client never changes the stack
            // itself; the main-hand stack can break once durability runs out.
            if (self.level() instanceof ServerLevel)
                attackingItemStack.hurtAndBreak(2, self, EquipmentSlot.MAINHAND);
        }
    }
}
