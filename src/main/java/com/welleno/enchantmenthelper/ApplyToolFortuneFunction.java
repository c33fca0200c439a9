/*
 * Adds extra items to a loot stack when the loot context's tool carries Fortune. apply reads the
 * TOOL parameter, looks Fortune up through the context's registry resolver, and grows the stack in
 * place by round(level × bonus × shearing multiplier) items. The bonus comes from the optional
 * "bonus" field of MAP_CODEC and defaults to 1.
 */
package com.welleno.enchantmenthelper;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyToolFortuneFunction(int bonus) implements LootItemFunction {

    public static final MapCodec<ApplyToolFortuneFunction> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("bonus", 1).forGetter(ApplyToolFortuneFunction::bonus)
            ).apply(instance, ApplyToolFortuneFunction::new));

    public MapCodec<ApplyToolFortuneFunction> codec() {
        return MAP_CODEC;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        // With no tool, a tool that is not an ItemStack, or an empty stack, the drop is returned
        // unchanged.
        if (!(tool instanceof ItemStack toolStack) || toolStack.isEmpty()) return stack;

        Holder.Reference<Enchantment> fortune = context.getResolver()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.FORTUNE);

        int level = EnchantmentHelper.getItemEnchantmentLevel(fortune, toolStack);
        if (level <= 0) return stack;

        // Before CommonClass.init has loaded the config, the multiplier is 1.
        float multiplier = CommonClass.getConfig() != null
                ? CommonClass.getConfig().getShearingFortuneMultiplier()
                : 1f;

        // Fortune III with bonus 1 and multiplier 1.0 gives 3 extra items. A multiplier of 0.1
        // gives round(0.3) = 0, so the stack is left as it is.
        int extra = Math.round(level * bonus * multiplier);
        if (extra > 0) stack.grow(extra);

        return stack;
    }
}
