// Stand-in for Minecraft's TridentItem: use and release in the game's order.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class TridentItem extends Item {
    public static final int THROW_THRESHOLD_TIME = 10;
    public static final float PROJECTILE_SHOOT_POWER = 2.5F;

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 72000;
    }

    /** Riptide out of water and rain can't be charged. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A trident about to break is not refused here, unlike Minecraft.
        if (EnchantmentHelper.getTridentSpinAttackStrength(stack, player) > 0.0F && !player.isInWaterOrRain()) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /** Under 10 ticks nothing happens; without Riptide the trident is thrown, with it the player spins. */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int remainingUseTicks) {
        if (!(user instanceof Player player) || getUseDuration(stack, user) - remainingUseTicks < THROW_THRESHOLD_TIME) return false;
        float strength = EnchantmentHelper.getTridentSpinAttackStrength(stack, player);
        if (strength > 0.0F && !player.isInWaterOrRain()) return false;
        // Here the trident takes no damage, and a Riptide spin neither pushes the player nor plays
        // a sound, unlike Minecraft.
        player.awardStat(Stats.ITEM_USED.get(this));
        if (strength > 0.0F) {
            player.startAutoSpinAttack(20);
        } else if (level instanceof ServerLevel serverLevel) {
            ThrownTrident trident = Projectile.spawnProjectileFromRotation(ThrownTrident::new, serverLevel, stack.consumeAndReturn(1, player), player, 0.0F, PROJECTILE_SHOOT_POWER, 1.0F);
            if (player.hasInfiniteMaterials()) trident.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            level.playSound(null, trident, SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return true;
    }
}
