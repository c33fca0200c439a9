// Stand-in for Minecraft's Projectile: spawned from its owner's rotation at a speed.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private float speed;

    protected Projectile(Level level) {
        super(level);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Only records the velocity, ignoring z and inaccuracy; Minecraft shoots the projectile from
     * the owner's rotation.
     */
    public static <T extends Projectile> T spawnProjectileFromRotation(ProjectileFactory<T> factory, ServerLevel level, ItemStack stack, LivingEntity owner, float z, float velocity, float inaccuracy) {
        T projectile = factory.create(level, owner, stack);
        ((Projectile) projectile).speed = velocity;
        level.addFreshEntity(projectile);
        return projectile;
    }

    public interface ProjectileFactory<T extends Projectile> {
        T create(ServerLevel level, LivingEntity owner, ItemStack stack);
    }
}
