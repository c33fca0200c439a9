/*
 * Lets a player charge and throw a Riptide trident outside water or rain when the config allows
 * it. The use hook overrides the vanilla result so that charging starts on dry land. The release
 * hook then throws the trident on the server, with extra speed from the spin attack strength. Both
 * hooks return early in water or rain and for tridents with no spin attack strength, so vanilla
 * behaviour holds there. The config is loaded again on each call.
 */
package com.welleno.enchantmenthelper.mixin;

import com.welleno.enchantmenthelper.EnchantmentHelperConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TridentItem.class)
public class RiptideMixin {
    @Inject(method = "use", at = @At(value = "RETURN"), cancellable = true)
    private void enchantmenthelper$allowRiptideUseOnDryLand(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack stack = player.getItemInHand(hand);
        // A spin attack strength of zero or less leaves the vanilla use result alone.
        if (EnchantmentHelper.getTridentSpinAttackStrength(stack, player) <= 0.0F) {
            return;
        }

        if (player.isInWaterOrRain()) {
            return;
        }

        if (!EnchantmentHelperConfig.load().isAllowRiptideOnDryLand()) {
            return;
        }

        // Starting item use and returning CONSUME replaces whatever vanilla returned, so holding
        // the button charges the trident.
        player.startUsingItem(hand);
        cir.setReturnValue(InteractionResult.CONSUME);
    }

    @Inject(
            method = "releaseUsing",
            at = @At("HEAD"),
            cancellable = true
    )
    private void enchantmenthelper$throwRiptideTridentOnDryLand(ItemStack stack, Level level, LivingEntity user, int remainingUseTicks, CallbackInfoReturnable<Boolean> cir) {
        if (!(user instanceof Player player)) {
            return;
        }

        // Charge time is the full use duration minus the ticks left; below the throw threshold,
        // the release falls through to vanilla.
        int chargedTicks = ((Item)(Object)this).getUseDuration(stack, user) - remainingUseTicks;
        if (chargedTicks < TridentItem.THROW_THRESHOLD_TIME) {
            return;
        }

        float spinAttackStrength = EnchantmentHelper.getTridentSpinAttackStrength(stack, user);
        if (spinAttackStrength <= 0.0F) {
            return;
        }

        if (player.isInWaterOrRain()) {
            return;
        }

        if (!EnchantmentHelperConfig.load().isAllowRiptideOnDryLand()) {
            // With the option off, a dry-land release returns false and skips the vanilla release
            // code.
            cir.setReturnValue(false);
            return;
        }

        // Throwing happens only on the server. The trident takes one point of wear, then one
        // trident leaves the stack and flies at strength × 0.25 + 2.5, which is 3.25 at strength 3.
        // Players with infinite materials get a trident with creative-only pickup.
        if (level instanceof ServerLevel serverLevel) {
            // Wear is applied before one trident is split off the stack, so the thrown trident
            // already carries that damage.
            player.awardStat(Stats.ITEM_USED.get((Item)(Object)this));
            stack.hurtWithoutBreaking(1, player);
            ItemStack thrownStack = stack.consumeAndReturn(1, player);
            ThrownTrident thrownTrident = Projectile.spawnProjectileFromRotation(
                    ThrownTrident::new, serverLevel, thrownStack, player, 0.0F, spinAttackStrength * 0.25F + TridentItem.PROJECTILE_SHOOT_POWER, 1.0F
            );
            if (player.hasInfiniteMaterials()) {
                thrownTrident.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            // Passing a null player makes every nearby listener hear the throw, the thrower
            // included.
            level.playSound(null, thrownTrident, SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
