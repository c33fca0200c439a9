// Stand-in for Minecraft's Player: statistics, creative's infinite materials, and a melee attack.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Map<Stats.Stat<?>, Integer> stats = new HashMap<>();
    public boolean creative;

    public Player(Level level) {
        super(level);
    }

    public void awardStat(Stats.Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return creative;
    }

    /** The swing applies to the target unless it is invulnerable. */
    public void attack(Entity target) {
        itemAttackInteraction(target, getWeaponItem(), new DamageSource(this), !target.invulnerable);
    }

    /** The stand-in's items have no effect after a hit. */
    private void itemAttackInteraction(Entity target, ItemStack stack, DamageSource damageSource, boolean applyToTarget) {
    }
}
