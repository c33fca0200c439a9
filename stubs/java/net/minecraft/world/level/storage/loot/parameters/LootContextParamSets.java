// Stand-in for Minecraft's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    /**
     * A plain set, where vanilla marks both parameters required.
     */
    public static final Set<LootContextParams.Key<?>> ENCHANTED_ITEM = Set.of(LootContextParams.TOOL, LootContextParams.ENCHANTMENT_LEVEL);
}
