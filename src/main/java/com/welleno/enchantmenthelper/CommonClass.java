/*
 * Holds the config loaded by init, registers the "replenish_projectile" enchantment effect
 * component, and totals enchantment value effects on a stack. getEnchantmentValue walks every
 * enchantment on the stack. For each one it builds an ENCHANTED_ITEM loot context with the stack
 * as tool and that enchantment's level, then passes a running float through each effect whose
 * conditions match. getConfig returns null until init has run.
 */
package com.welleno.enchantmenthelper;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.apache.commons.lang3.mutable.MutableFloat;

public class CommonClass {
    /**
     * Assigned only by init and null before that.
     */
    private static EnchantmentHelperConfig config;

    public static void init() {
        Constants.LOG.info("Initializing {}", Constants.MOD_NAME);
        config = EnchantmentHelperConfig.load();
    }

    /**
     * Built once per enchantment so each effect's conditions see that enchantment's own level. No
     * random sequence is given (Optional.empty()).
     */
    private static LootContext itemContext(ServerLevel level, int enchantmentLevel, ItemStack stack) {
        LootParams lootParams = new LootParams.Builder(level)
                .withParameter(LootContextParams.TOOL, stack)
                .withParameter(LootContextParams.ENCHANTMENT_LEVEL, enchantmentLevel)
                .create(LootContextParamSets.ENCHANTED_ITEM);
        return new LootContext.Builder(lootParams).create(Optional.empty());
    }

    public static int getEnchantmentValue(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, ServerLevel world, ItemStack stack) {
        MutableFloat value = new MutableFloat(0.0f);
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : EnchantmentHelper.getEnchantmentsForCrafting(stack).entrySet()) {
            Enchantment enchantment = entry.getKey().value();
            int level = entry.getIntValue();
            LootContext itemContext = itemContext(world, level, stack);
            for (ConditionalEffect<EnchantmentValueEffect> conditionalEffect : enchantment.getEffects(type)) {
                if (!conditionalEffect.matches(itemContext)) continue;
                // Each matching effect receives the value left by the previous one, so order
                // matters for non-additive effects. For example, "add 1" then "multiply by 2"
                // gives (0 + 1) × 2 = 2.
                value.setValue(conditionalEffect.effect().process(level, world.getRandom(), value.floatValue()));
            }
        }
        // intValue truncates, so a total of 2.9 becomes 2.
        return value.intValue();
    }

  /**
   * Registered when CommonClass is first loaded, under the mod's namespace. Its persistent codec
   * stores a list of conditional value effects.
   */
  public static DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> REPLENISH_PROJECTILE =
      registerEffectComponent(
          "replenish_projectile",
          builder ->
              builder.persistent(ConditionalEffect.codec(EnchantmentValueEffect.CODEC).listOf())
      );

  public static Identifier id(String path) {
    return Identifier.fromNamespaceAndPath(Constants.MOD_ID,path);
  }

  /**
   * The operator configures a fresh builder. The built type goes into the enchantment effect
   * component registry under the mod-id namespace.
   */
  public static <T> DataComponentType<T> registerEffectComponent(String id, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
    return Registry.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, id(id), builderOperator.apply(DataComponentType.builder()).build());
  }
    public static EnchantmentHelperConfig getConfig() {
        return config;
    }
}
