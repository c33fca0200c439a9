// Stand-in for Minecraft's ThrownTrident.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    /**
     * Ignores owner and stack.
     */
    public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) {
        super(level);
    }
}
