// Stand-in for Minecraft's DamageSource: who deals the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity attacker) {}
