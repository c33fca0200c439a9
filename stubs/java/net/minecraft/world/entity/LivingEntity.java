// Stand-in for Minecraft's LivingEntity: hands, item use, Riptide's spin and the server's registries.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private int autoSpinAttackTicks;

    public LivingEntity(Level level) {
        super(level);
    }

    public Registry<Registry<?>> registryAccess() {
        return BuiltInRegistries.REGISTRY;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getWeaponItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    /**
     * The count is never lowered, so the spin never ends in this stub, unlike Minecraft, which
     * counts it down each tick.
     */
    public void startAutoSpinAttack(int ticks) {
        autoSpinAttackTicks = ticks;
    }

    public boolean isAutoSpinAttack() {
        return autoSpinAttackTicks > 0;
    }
}
