// Stand-in for Minecraft's LootItemFunctions: the bootstrap of the loot function type registry. The stand-in has no
// vanilla function types to register, so it returns no codec.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;

public class LootItemFunctions {
    public static MapCodec<? extends LootItemFunction> bootstrap(Registry<MapCodec<? extends LootItemFunction>> registry) {
        return null;
    }
}
