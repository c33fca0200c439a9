/*
 * Registers this mod's apply_tool_fortune loot item function codec by appending it to the vanilla
 * loot function registry bootstrap.
 */
package com.welleno.enchantmenthelper.mixin;

import com.welleno.enchantmenthelper.ApplyToolFortuneFunction;
import com.welleno.enchantmenthelper.CommonClass;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LootItemFunctions.class)
public class LootItemFunctionsMixin {
    @Inject(
            method = "bootstrap(Lnet/minecraft/core/Registry;)Lcom/mojang/serialization/MapCodec;",
            at = @At(value = "TAIL"),
            cancellable = false
    )
    private static void enchantmenthelper$registerToolFortune(Registry<MapCodec<? extends LootItemFunction>> registry, CallbackInfoReturnable<MapCodec<? extends LootItemFunction>> cir) {
        // Running at the tail places this entry after every vanilla registration. The bootstrap's
        // own return value is left as it was, because the callback never sets one.
        Registry.register(registry, CommonClass.id("apply_tool_fortune"), ApplyToolFortuneFunction.MAP_CODEC);
    }
}
