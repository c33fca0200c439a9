// Stand-in for Minecraft's EnchantmentValueEffect; its codec knows minecraft:add of a constant or linear value.
package net.minecraft.world.item.enchantment.effects;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.Random;

public interface EnchantmentValueEffect {
    Codec<EnchantmentValueEffect> CODEC = json -> {
        JsonObject effect = json.getAsJsonObject();
        String type = effect.get("type").getAsString();
        // Only add with constant or linear values decodes here; Minecraft also knows set,
        // multiply, clamped and others.
        if (!type.equals("minecraft:add")) throw new IllegalArgumentException("Unknown value effect " + type);
        JsonElement value = effect.get("value");
        return (level, random, input) -> input + levelBased(value, level);
    };

    float process(int level, Random random, float value);

    private static float levelBased(JsonElement value, int level) {
        if (value.isJsonPrimitive()) return value.getAsFloat();
        JsonObject linear = value.getAsJsonObject();
        if (!linear.get("type").getAsString().equals("minecraft:linear")) throw new IllegalArgumentException("Unknown level-based value " + linear);
        return linear.get("base").getAsFloat() + linear.get("per_level_above_first").getAsFloat() * (level - 1);
    }
}
