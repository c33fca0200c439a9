// Stand-in for Minecraft's Item: its default components, and uses that do nothing.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final DataComponentMap baseComponents;
    private DataComponentMap components;

    public Item() {
        this(DataComponentMap.EMPTY);
    }

    public Item(DataComponentMap baseComponents) {
        this.baseComponents = baseComponents;
        this.components = baseComponents;
    }

    public DataComponentMap components() {
        return components;
    }

    /** A builder of the item's own components, for the loader's event to modify as the game starts. */
    public DataComponentMap.Builder defaultComponentsBuilder() {
        return new DataComponentMap.Builder().addAll(baseComponents);
    }

    public void setDefaultComponents(DataComponentMap components) {
        this.components = components;
    }

    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 0;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int remainingUseTicks) {
        return false;
    }
}
