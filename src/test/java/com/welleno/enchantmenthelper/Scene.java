package com.welleno.enchantmenthelper;

import java.io.IOException;
import java.nio.file.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;

import standin.Host;

/**
 * Starts the game as the loader on the class path does, and sets the config file that the mod reads.
 */
public class Scene {
    public static final Path CONFIG = Path.of("config", Constants.MOD_ID + ".json");

    public static final ServerLevel LEVEL = start();

    public static ServerLevel start() {
        try {
            return Host.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the config file, or deletes it for null, then loads it as the mod's init does. */
    public static void config(String json) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        if (json == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, json);
        CommonClass.init();
    }

    public static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return BuiltInRegistries.REGISTRY.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    public static ItemStack stack(Item item, ResourceKey<Enchantment> key, int level) {
        ItemStack stack = new ItemStack(item);
        if (level > 0) stack.enchant(enchantment(key), level);
        return stack;
    }
}
