/*
 * Persistent JSON settings, read and written with Gson at the platform config directory under
 * "<mod id>.json". load parses the file and fills in maps that are null. If the file is outdated
 * and updates are enabled, it regenerates everything from defaults; otherwise it merges default
 * enchantment entries for names the file lacks. A missing file, an empty file or any load
 * exception falls back to createDefault, which also writes the file. Getters expose the values,
 * and the two map getters return the live maps.
 */
package com.welleno.enchantmenthelper;

import com.welleno.enchantmenthelper.platform.Services;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class EnchantmentHelperConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Raising this makes older files with enable_config_updates on be replaced by defaults and
     * overwritten on the next load.
     */
    private static final int CURRENT_VERSION = 2;

    /**
     * Gson maps these non-static field names straight to JSON keys, so renaming one changes the
     * file format. Keys absent from the file keep these initial values because Gson builds the
     * object through the no-argument constructor.
     */
    private int config_version = CURRENT_VERSION;
    private boolean enable_config_updates = true;
    private boolean enable_infinity_changes = true;
    private boolean disable_mutually_exclusive_enchantments = true;
    private boolean allow_riptide_on_dry_land = true;
    private float shearing_fortune_multiplier = 1.0f;
    private float mining_fortune_multiplier = 0.75f;
    /**
     * A JSON null here leaves the field null, which load replaces with a new map.
     */
    private LinkedHashMap<String, EnchantmentEntry> enchantments = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> enchantable_items = new LinkedHashMap<>();

    /**
     * Static fields, GSON included, are skipped by Gson, so defaults and the version constant
     * never appear in the file.
     */
    private static final Map<String, Integer> DEFAULT_ENCHANTABLE_ITEMS = buildDefaultEnchantableItems();

    private static final Map<String, EnchantmentEntry> DEFAULTS = buildDefaults();

    /**
     * A value of -1 marks a field the JSON entry did not set. The getters also return -1 for names
     * with no entry at all.
     */
    public static class EnchantmentEntry {
        public int maxLevel = -1;
        public int rarity = -1;

        public EnchantmentEntry() {}

        public EnchantmentEntry(int maxLevel, int rarity) {
            this.maxLevel = maxLevel;
            this.rarity = rarity;
        }
    }

    private static Path getConfigPath() {
        return Services.PLATFORM.getConfigDirectory().resolve(Constants.MOD_ID + ".json");
    }

    public static EnchantmentHelperConfig load() {
        Path configPath = getConfigPath();
        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                EnchantmentHelperConfig config = GSON.fromJson(json, EnchantmentHelperConfig.class);
                // Gson returns null for an empty file, which is treated like a missing one.
                if (config == null) return createDefault();
                if (config.enchantments == null) config.enchantments = new LinkedHashMap<>();
                // A missing item map is filled with a copy of the defaults. A missing enchantment
                // map starts empty and gets its defaults from the merge below.
                if (config.enchantable_items == null) config.enchantable_items = new LinkedHashMap<>(DEFAULT_ENCHANTABLE_ITEMS);
                // A file with config_version 1 and updates enabled is discarded and rewritten with
                // defaults. With updates disabled, the old file is kept and merged. A file with no
                // config_version key keeps CURRENT_VERSION and is never regenerated.
                if (config.config_version < CURRENT_VERSION && config.enable_config_updates) {
                    Constants.LOG.info("Config version {} is outdated (current {}), regenerating with defaults", config.config_version, CURRENT_VERSION);
                    return createDefault();
                }
                // Inserts the DEFAULTS entry objects themselves rather than copies as
                // createDefault does. Nothing here saves, so merged entries are not written back
                // to the file.
                DEFAULTS.forEach(config.enchantments::putIfAbsent);
                return config;
            } catch (Exception e) {
                Constants.LOG.error("Failed to load config, using defaults", e);
                return createDefault();
            }
        }
        return createDefault();
    }

    private static EnchantmentHelperConfig createDefault() {
        EnchantmentHelperConfig config = new EnchantmentHelperConfig();
        // Each entry is copied so the config's entries are separate objects from those in
        // DEFAULTS.
        DEFAULTS.forEach((name, entry) -> config.enchantments.put(name, new EnchantmentEntry(entry.maxLevel, entry.rarity)));
        DEFAULT_ENCHANTABLE_ITEMS.forEach(config.enchantable_items::put);
        // A failed save is only logged, and the in-memory defaults are still returned.
        config.save();
        return config;
    }

    private static Map<String, Integer> buildDefaultEnchantableItems() {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("minecraft:shears", 10);
        map.put("minecraft:brush", 10);
        map.put("minecraft:shield", 15);
        map.put("minecraft:elytra", 15);
        map.put("minecraft:flint_and_steel", 10);
        return map;
    }

    private static Map<String, EnchantmentEntry> buildDefaults() {
        LinkedHashMap<String, EnchantmentEntry> map = new LinkedHashMap<>();
        map.put("minecraft:aqua_affinity", new EnchantmentEntry(5, 2));
        map.put("minecraft:bane_of_arthropods", new EnchantmentEntry(5, 5));
        map.put("minecraft:blast_protection", new EnchantmentEntry(5, 2));
        map.put("minecraft:breach", new EnchantmentEntry(5, 2));
        map.put("minecraft:channeling", new EnchantmentEntry(5, 1));
        map.put("minecraft:depth_strider", new EnchantmentEntry(5, 2));
        map.put("minecraft:efficiency", new EnchantmentEntry(5, 10));
        map.put("minecraft:feather_falling", new EnchantmentEntry(5, 5));
        map.put("minecraft:fire_aspect", new EnchantmentEntry(0, 2));
        map.put("minecraft:fire_protection", new EnchantmentEntry(5, 5));
        map.put("minecraft:flame", new EnchantmentEntry(5, 2));
        map.put("minecraft:fortune", new EnchantmentEntry(5, 2));
        map.put("minecraft:frost_walker", new EnchantmentEntry(5, 2));
        map.put("minecraft:impaling", new EnchantmentEntry(5, 5));
        map.put("minecraft:infinity", new EnchantmentEntry(5, 1));
        map.put("minecraft:knockback", new EnchantmentEntry(0, 5));
        map.put("minecraft:looting", new EnchantmentEntry(0, 2));
        map.put("minecraft:loyalty", new EnchantmentEntry(5, 2));
        map.put("minecraft:luck_of_the_sea", new EnchantmentEntry(5, 2));
        map.put("minecraft:lunge", new EnchantmentEntry(5, 2));
        map.put("minecraft:lure", new EnchantmentEntry(5, 2));
        map.put("minecraft:mending", new EnchantmentEntry(5, 2));
        map.put("minecraft:multishot", new EnchantmentEntry(5, 1));
        map.put("minecraft:piercing", new EnchantmentEntry(5, 5));
        map.put("minecraft:power", new EnchantmentEntry(5, 10));
        map.put("minecraft:projectile_protection", new EnchantmentEntry(5, 5));
        map.put("minecraft:protection", new EnchantmentEntry(5, 10));
        map.put("minecraft:punch", new EnchantmentEntry(5, 2));
        map.put("minecraft:quick_charge", new EnchantmentEntry(5, 2));
        map.put("minecraft:respiration", new EnchantmentEntry(5, 2));
        map.put("minecraft:riptide", new EnchantmentEntry(5, 2));
        map.put("minecraft:sharpness", new EnchantmentEntry(0, 10));
        map.put("minecraft:silk_touch", new EnchantmentEntry(1, 2));
        map.put("minecraft:smite", new EnchantmentEntry(5, 5));
        map.put("minecraft:soul_speed", new EnchantmentEntry(5, 1));
        map.put("minecraft:sweeping_edge", new EnchantmentEntry(5, 1));
        map.put("minecraft:swift_sneak", new EnchantmentEntry(5, 1));
        map.put("minecraft:thorns", new EnchantmentEntry(5, 1));
        map.put("minecraft:unbreaking", new EnchantmentEntry(5, 5));
        map.put("minecraft:wind_burst", new EnchantmentEntry(5, 5));
        map.put("indextras:blessing", new EnchantmentEntry(5, 2));
        map.put("indextras:debuff_resistance", new EnchantmentEntry(5, 2));
        map.put("indextras:dexterity", new EnchantmentEntry(5, 2));
        map.put("indextras:disintegrate_curse", new EnchantmentEntry(1, 2));
        map.put("indextras:endure", new EnchantmentEntry(5, 2));
        map.put("indextras:hiding", new EnchantmentEntry(1, 2));
        map.put("indextras:keeping", new EnchantmentEntry(5, 5));
        map.put("indextras:mystery_curse", new EnchantmentEntry(1, 2));
        map.put("indextras:quick_flight", new EnchantmentEntry(5, 1));
        map.put("indextras:slow_burn", new EnchantmentEntry(5, 5));
        map.put("indextras:sturdy", new EnchantmentEntry(5, 2));
        map.put("indextras:tank", new EnchantmentEntry(5, 2));
        map.put("indextras:reeling", new EnchantmentEntry(5, 2));
        map.put("indextras:rain_dance", new EnchantmentEntry(5, 2));
        map.put("indextras:quick_step", new EnchantmentEntry(5, 2));
        map.put("indextras:brace", new EnchantmentEntry(5, 2));
        return map;
    }

    public void save() {
        Path configPath = getConfigPath();
        try {
            // Creates the config directory if needed, then replaces the whole file with the
            // pretty-printed object.
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(this));
            Constants.LOG.info("Config saved to {}", configPath);
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config", e);
        }
    }

    /**
     * Reads the loaded map first, then DEFAULTS, and returns -1 when neither has the name.
     */
    public int getEnchantmentMaxLevel(String name) {
        EnchantmentEntry entry = entryOrDefault(name);
        return entry != null ? entry.maxLevel : -1;
    }

    public int getEnchantmentRarity(String name) {
        EnchantmentEntry entry = entryOrDefault(name);
        return entry != null ? entry.rarity : -1;
    }

    public boolean isEnableInfinityChanges() {
        return enable_infinity_changes;
    }

    public boolean isDisableMutuallyExclusiveEnchantments() {
        return disable_mutually_exclusive_enchantments;
    }

    public boolean isAllowRiptideOnDryLand() {
        return allow_riptide_on_dry_land;
    }

    public float getShearingFortuneMultiplier() {
        return shearing_fortune_multiplier;
    }

    public float getMiningFortuneMultiplier() {
        return mining_fortune_multiplier;
    }

    /**
     * Loaded entries take precedence, and DEFAULTS covers names the loaded map lacks.
     */
    private EnchantmentEntry entryOrDefault(String name) {
        EnchantmentEntry entry = enchantments.get(name);
        return entry != null ? entry : DEFAULTS.get(name);
    }

    /**
     * Returns the live map, so changes made through it are persisted only when save is called.
     */
    public Map<String, EnchantmentEntry> getEnchantments() {
        return enchantments;
    }

    public Map<String, Integer> getEnchantableItems() {
        return enchantable_items;
    }
}
