/*
 * Checks two player changes: a bow used in melee wears on a server level, and a riptide trident
 * can be thrown on dry land. Each case puts the item in a new player's main hand, then reads
 * damage, thrown entities, stats and sounds from the level and the player.
 */
package com.welleno.enchantmenthelper;

import static com.welleno.enchantmenthelper.Scene.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PlayerTest {
    private static Player holding(Level level, ItemStack stack) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    /** The weapon's damage after one hit on the target. */
    private static int wear(Level level, Item weapon, Entity target) {
        // A fresh stack starts undamaged, so its damage value after one attack is the wear.
        ItemStack stack = new ItemStack(weapon);
        holding(level, stack).attack(target);
        return stack.getDamageValue();
    }

    @Test
    void bowsWearInMeleeOnTheServer() {
        LivingEntity invulnerable = new LivingEntity(LEVEL);
        invulnerable.invulnerable = true;
        // A bow hitting a living target on the server wears 2; a sword, a non-living target, a
        // plain Level that is not a server, or an invulnerable target wear nothing.
        assertEquals(2, wear(LEVEL, Items.BOW, new LivingEntity(LEVEL)));
        assertEquals(0, wear(LEVEL, Items.DIAMOND_SWORD, new LivingEntity(LEVEL)));
        assertEquals(0, wear(LEVEL, Items.BOW, new Entity(LEVEL)));
        assertEquals(0, wear(new Level(), Items.BOW, new LivingEntity(LEVEL)));
        assertEquals(0, wear(LEVEL, Items.BOW, invulnerable));
    }

    @Test
    void riptideTridentsAreThrownOnDryLand() throws Exception {
        Scene.config(null);
        ServerLevel level = new ServerLevel();
        ItemStack trident = Scene.stack(Items.TRIDENT, Enchantments.RIPTIDE, 3);
        Player player = holding(level, trident);
        // Use starts charging: it returns CONSUME and the trident becomes the player's use item.
        assertEquals(InteractionResult.CONSUME, Items.TRIDENT.use(level, player, InteractionHand.MAIN_HAND));
        assertSame(trident, player.getUseItem());
        // With 9 ticks used (72000 - 9 remaining) nothing is thrown; at 10 ticks the trident
        // flies.
        assertFalse(Items.TRIDENT.releaseUsing(trident, level, player, 72000 - 9));
        assertTrue(level.entities.isEmpty());
        Items.TRIDENT.releaseUsing(trident, level, player, 72000 - 10);
        ThrownTrident thrown = (ThrownTrident) level.entities.get(0);
        // The thrown trident has speed 3.25 and can be picked up; the stack is used up, takes 1
        // damage, counts one use and plays one sound.
        assertEquals(3.25f, thrown.getSpeed());
        assertEquals(AbstractArrow.Pickup.ALLOWED, thrown.pickup);
        assertEquals(0, trident.getCount());
        assertEquals(1, trident.getDamageValue());
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.TRIDENT)));
        assertEquals(1, level.sounds.size());
        // In creative the stack keeps its count, and the new trident can be picked up only in
        // creative.
        player.creative = true;
        trident.grow(1);
        Items.TRIDENT.releaseUsing(trident, level, player, 0);
        assertEquals(1, trident.getCount());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, ((AbstractArrow) level.entities.get(1)).pickup);
        // In water or rain the release returns true, starts a spin attack and throws no new
        // trident, so the level still holds 2 entities.
        player.inWaterOrRain = true;
        assertTrue(Items.TRIDENT.releaseUsing(trident, level, player, 0));
        assertTrue(player.isAutoSpinAttack());
        assertEquals(2, level.entities.size());
    }

    @Test
    void withDryLandRiptideOffTheGameDecides() throws Exception {
        Scene.config("{\"allow_riptide_on_dry_land\": false}");
        ItemStack trident = Scene.stack(Items.TRIDENT, Enchantments.RIPTIDE, 3);
        Player player = holding(LEVEL, trident);
        // With the option off on dry land, use fails and release throws nothing.
        assertEquals(InteractionResult.FAIL, Items.TRIDENT.use(LEVEL, player, InteractionHand.MAIN_HAND));
        assertFalse(Items.TRIDENT.releaseUsing(trident, LEVEL, player, 0));
        assertTrue(LEVEL.entities.isEmpty());
    }
}
