/*
 * Checks the loot functions: EnchantedCountIncreaseFunction for looting also counting the killer's
 * fortune, and the mod's ApplyToolFortuneFunction, with its codec and how the tool's fortune and
 * the shearing multiplier raise a drop.
 */
package com.welleno.enchantmenthelper;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static com.welleno.enchantmenthelper.Scene.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.parameters.*;

import org.junit.jupiter.api.Test;

class LootTest {
    /** The count of one dropped item after the function, with the parameter set when it isn't null. */
    private static <T> int drop(LootItemFunction function, LootContextParams.Key<T> key, T value) {
        LootParams.Builder params = new LootParams.Builder(LEVEL);
        if (value != null) params.withParameter(key, value);
        // Each drop starts from one arrow, so the result is 1 plus any bonus; a null value leaves
        // the parameter unset.
        return function.apply(new ItemStack(Items.ARROW), new LootContext.Builder(params.create(LootContextParamSets.ENCHANTED_ITEM)).create(Optional.empty())).getCount();
    }

    private static Entity killer(ItemStack weapon) {
        LivingEntity killer = new LivingEntity(LEVEL);
        killer.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        return killer;
    }

    @Test
    void fortuneCountsAsLooting() {
        ItemStack weapon = Scene.stack(Items.DIAMOND_SWORD, LOOTING, 2);
        // Adds fortune 3 to the sword that already has looting 2, so one weapon holds both.
        weapon.enchant(Scene.enchantment(FORTUNE), 3);
        EnchantedCountIncreaseFunction looting = new EnchantedCountIncreaseFunction(Scene.enchantment(LOOTING), 1);
        // Looting 2 plus fortune 3 at 1 per level gives 1 + 5 = 6; fortune 3 alone gives 4.
        assertEquals(6, drop(looting, LootContextParams.ATTACKING_ENTITY, killer(weapon)));
        assertEquals(4, drop(looting, LootContextParams.ATTACKING_ENTITY, killer(Scene.stack(Items.DIAMOND_SWORD, FORTUNE, 3))));
        // A sharpness function ignores both enchantments, and a non-living attacker or no attacker
        // leaves the count at 1.
        assertEquals(1, drop(new EnchantedCountIncreaseFunction(Scene.enchantment(SHARPNESS), 1), LootContextParams.ATTACKING_ENTITY, killer(weapon)));
        assertEquals(1, drop(looting, LootContextParams.ATTACKING_ENTITY, new Entity(LEVEL)));
        assertEquals(1, drop(looting, LootContextParams.ATTACKING_ENTITY, null));
    }

    @Test
    void applyToolFortuneIsRegisteredAndDecoded() {
        MapCodec<?> codec = BuiltInRegistries.LOOT_FUNCTION_TYPE.getOptional(Identifier.fromNamespaceAndPath("extravachanted", "apply_tool_fortune")).orElseThrow();
        // The codec is found by the mod's id; a missing bonus decodes to 1.
        assertEquals(new ApplyToolFortuneFunction(2), codec.decode(JsonParser.parseString("{\"bonus\": 2}").getAsJsonObject()));
        assertEquals(new ApplyToolFortuneFunction(1), codec.decode(JsonParser.parseString("{}").getAsJsonObject()));
    }

    @Test
    void applyToolFortuneGrowsByTheToolsFortune() throws Exception {
        Scene.config(null);
        ItemInstance tool = Scene.stack(Items.SHEARS, FORTUNE, 3);
        // Shears with fortune 3 and bonus 1 drop 1 + 3 = 4; no tool, an empty stack or a tool
        // without fortune drop 1.
        assertEquals(4, drop(new ApplyToolFortuneFunction(1), LootContextParams.TOOL, tool));
        for (ItemInstance none : new ItemInstance[] {null, ItemStack.EMPTY, Scene.stack(Items.SHEARS, SILK_TOUCH, 1)}) {
            assertEquals(1, drop(new ApplyToolFortuneFunction(1), LootContextParams.TOOL, none));
        }
        // A shearing multiplier of 0.5 lowers the same drop to 3.
        Scene.config("{\"shearing_fortune_multiplier\": 0.5}");
        assertEquals(3, drop(new ApplyToolFortuneFunction(1), LootContextParams.TOOL, tool));
    }
}
