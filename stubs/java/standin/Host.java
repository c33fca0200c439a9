// Stand-in for the game and its loader: boots the registries, loads the mod as the loader whose descriptor is on
// the class path would, loads the server's enchantments, and returns the level that the jobs run in.
package standin;

import com.google.gson.*;

import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Host {
    private static final ClassLoader LOADER = Host.class.getClassLoader();
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        start();
    }

    public static synchronized ServerLevel start() throws Exception {
        if (!booted) {
            MethodHandles.lookup().ensureInitialized(Items.class);
            LootItemFunctions.bootstrap(BuiltInRegistries.LOOT_FUNCTION_TYPE);
        }
        Map<Item, DataComponentMap.Builder> components = new HashMap<>();
        for (Item item : BuiltInRegistries.ITEM) components.put(item, item.defaultComponentsBuilder());
        String fabric = MixinAgent.read("fabric.mod.json");
        if (fabric != null) {
            JsonObject mod = JsonParser.parseString(fabric).getAsJsonObject();
            // Each entry must be a plain class name here; Fabric also accepts adapter objects and
            // ClassName::member references.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            DefaultItemComponentEvents.MODIFY.invoker().modify((item, modifier) -> modifier.accept(components.get(item)));
        } else {
            URL toml = LOADER.getResource("META-INF/neoforge.mods.toml");
            if (toml == null) throw new IllegalStateException("No loader descriptor on the class path");
            Path descriptor = Path.of(toml.toURI());
            // Only the first mod id is used, while NeoForge loads every mod the descriptor lists.
            String modId = MixinAgent.tomlValues(Files.readString(descriptor), "modId").findFirst().orElseThrow();
            IEventBus modBus = BusBuilder.builder().build();
            // The @Mod class needs a constructor taking only the bus here; NeoForge can also pass
            // a ModContainer or Dist.
            modClass(descriptor.getParent().getParent(), modId).getConstructor(IEventBus.class).newInstance(modBus);
            // One RegisterEvent with no registry is posted, whereas NeoForge posts one per
            // registry.
            modBus.post(new RegisterEvent());
            modBus.post(new ModifyDefaultComponentsEvent(components));
        }
        components.forEach((item, builder) -> item.setDefaultComponents(builder.build()));
        if (!booted) loadEnchantments();
        booted = true;
        return new ServerLevel();
    }

    /** The class under root whose @Mod value is the mod id. */
    private static Class<?> modClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, LOADER).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return Class.forName(name);
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
    }

    /** The vanilla enchantments that the jobs use, each then read over from its data file where one is present. */
    private static void loadEnchantments() throws Exception {
        // The game loads these from data packs; here each falls back to fixed values, and fields
        // such as supported items and anvil cost are dropped.
        Registry<Enchantment> registry = new Registry<>();
        enchantment(registry, Enchantments.FORTUNE, 3, 2, Enchantments.SILK_TOUCH);
        enchantment(registry, Enchantments.INFINITY, 1, 1, Enchantments.MENDING);
        enchantment(registry, Enchantments.LOOTING, 3, 2);
        enchantment(registry, Enchantments.LOYALTY, 3, 5, Enchantments.RIPTIDE);
        enchantment(registry, Enchantments.MENDING, 1, 2, Enchantments.INFINITY);
        enchantment(registry, Enchantments.RIPTIDE, 3, 2, Enchantments.LOYALTY);
        enchantment(registry, Enchantments.SHARPNESS, 5, 10, Enchantments.SMITE);
        enchantment(registry, Enchantments.SILK_TOUCH, 1, 1, Enchantments.FORTUNE);
        enchantment(registry, Enchantments.SMITE, 5, 5, Enchantments.SHARPNESS);
        Registry.register(BuiltInRegistries.REGISTRY, Registries.ENCHANTMENT.location(), registry);
    }

    @SafeVarargs
    private static void enchantment(Registry<Enchantment> registry, ResourceKey<Enchantment> key, int maxLevel, int weight, ResourceKey<Enchantment>... exclusiveSet) throws Exception {
        Component description = Component.translatable("enchantment.minecraft." + key.location().path());
        Map<DataComponentType<?>, Object> effects = new HashMap<>();
        String data = MixinAgent.read("data/minecraft/enchantment/" + key.location().path() + ".json");
        if (data != null) {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            description = Component.translatable(json.getAsJsonObject("description").get("translate").getAsString());
            maxLevel = json.get("max_level").getAsInt();
            weight = json.get("weight").getAsInt();
            for (Map.Entry<String, JsonElement> effect : json.getAsJsonObject("effects").entrySet()) {
                DataComponentType<?> type = BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.getOptional(Identifier.tryParse(effect.getKey()))
                        .orElseThrow(() -> new IllegalArgumentException("Unknown effect type " + effect.getKey()));
                effects.put(type, type.codec().decode(effect.getValue()));
            }
        }
        Registry.register(registry, key.location(), new Enchantment(description, maxLevel, weight, List.of(exclusiveSet), effects));
    }
}
