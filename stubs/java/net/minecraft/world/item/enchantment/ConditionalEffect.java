// Stand-in for Minecraft's ConditionalEffect; it reads no requirements, so every effect matches.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootContext;

public record ConditionalEffect<T>(T effect) {
    public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> effectCodec) {
        return json -> new ConditionalEffect<>(effectCodec.decode(json.getAsJsonObject().get("effect")));
    }

    public boolean matches(LootContext context) {
        return true;
    }
}
