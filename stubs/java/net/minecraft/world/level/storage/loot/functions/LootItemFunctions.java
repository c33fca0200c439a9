// Stand-in for Minecraft's LootItemFunctions: a bootstrap with no vanilla function types of its own.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;

public class LootItemFunctions {
    public static MapCodec<? extends LootItemFunction> bootstrap(Registry<MapCodec<? extends LootItemFunction>> registry) {
        return null;
    }
}
