// Stand-in for Minecraft's AbstractArrow: who may pick it up.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.ALLOWED;

    protected AbstractArrow(Level level) {
        super(level);
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
