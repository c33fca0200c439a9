/*
 * Lets the configuration override an enchantment's maximum level and its weight, and can force any
 * two enchantments to count as compatible. Both getter hooks run after the vanilla value is
 * computed and replace it only when the config returns a value above -1 for the enchantment's id.
 * The id is rebuilt from the translation key of the enchantment's description, so an enchantment
 * without an "enchantment." translatable key gets no override.
 */
package com.welleno.enchantmenthelper.mixin;

import com.welleno.enchantmenthelper.CommonClass;
import com.welleno.enchantmenthelper.EnchantmentHelperConfig;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Enchantment.class)
public abstract class EnchantmentDefinitionMixin
{
    @Inject(method = "getMaxLevel", at = @At(value = "RETURN"), cancellable = true)
    private void indexed$configMaxLevel(CallbackInfoReturnable<Integer> cir) {
        // Before the config is available, vanilla values pass through unchanged.
        if (CommonClass.getConfig() == null) {
            return;
        }

        String id = indexed$getEnchantmentId();
        if (id != null) {
            int maxLvl = CommonClass.getConfig().getEnchantmentMaxLevel(id);
            // A config value of -1 or less keeps the vanilla result, while 0 is applied as a real
            // override.
            if (maxLvl > -1) {
                cir.setReturnValue(maxLvl);
            }
        }
    }

    @Inject(method = "getWeight", at = @At(value = "RETURN"), cancellable = true)
    private void indexed$configWeight(CallbackInfoReturnable<Integer> cir) {
        if (CommonClass.getConfig() == null) {
            return;
        }

        String id = indexed$getEnchantmentId();
        if (id != null) {
            int weight = CommonClass.getConfig().getEnchantmentRarity(id);
            if (weight > -1) {
                cir.setReturnValue(weight);
            }
        }
    }

    @Inject(method = "areCompatible", at = @At(value = "HEAD"), cancellable = true)
    private static void indexed$clearExclusiveSets(Holder<Enchantment> first, Holder<Enchantment> second, CallbackInfoReturnable<Boolean> cir) {
        // This check reads the config through EnchantmentHelperConfig.load() on every call, not
        // through CommonClass.getConfig().
        if (!EnchantmentHelperConfig.load().isDisableMutuallyExclusiveEnchantments()) {
            return;
        }

        String firstId = indexed$getHolderId(first);
        String secondId = indexed$getHolderId(second);
        if (firstId != null && secondId != null) {
            // Silk Touch with Fortune, in either order, falls through to the vanilla check; every
            // other pair, including one whose id cannot be derived, is forced compatible.
            boolean silkFortune = firstId.equals("minecraft:silk_touch") && secondId.equals("minecraft:fortune") || firstId.equals("minecraft:fortune") && secondId.equals("minecraft:silk_touch");
            if (silkFortune) {
                return;
            }
        }

        cir.setReturnValue(true);
    }

    private static String indexed$getHolderId(Holder<Enchantment> holder) {
        return indexed$extractId(holder.value());
    }

    private String indexed$getEnchantmentId() {
        return indexed$extractId((Enchantment)(Object)this);
    }

    /**
     * For example, "enchantment.minecraft.sharpness" becomes "minecraft:sharpness", because only
     * the first dot after the prefix is replaced; a key with no further dot, such as
     * "enchantment.foo", gives "foo".
     */
    private static String indexed$extractId(Enchantment enchantment) {
        // Descriptions that are not translatable, or whose key lacks the prefix, give null.
        if (enchantment.description().getContents() instanceof TranslatableContents translatable) {
            String key = translatable.getKey();
            if (key.startsWith("enchantment.")) {
                String id = key.substring("enchantment.".length());
                int firstDot = id.indexOf('.');
                if (firstDot != -1) {
                    return id.substring(0, firstDot) + ":" + id.substring(firstDot + 1);
                }
                return id;
            }
        }
        return null;
    }
}
