// Stand-in for Fabric API's DefaultItemComponentEvents and its Event.
package net.fabricmc.fabric.api.item.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.Item;

public class DefaultItemComponentEvents {
    public static final Event MODIFY = new Event();

    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    public interface ModifyContext {
        void modify(Item item, Consumer<DataComponentMap.Builder> builderConsumer);
    }

    public static class Event {
        private final List<ModifyCallback> callbacks = new ArrayList<>();

        /**
         * Calls run in registration order; Fabric's Event can also order callbacks by phase.
         */
        public void register(ModifyCallback callback) {
            callbacks.add(callback);
        }

        public ModifyCallback invoker() {
            return context -> callbacks.forEach(callback -> callback.modify(context));
        }
    }
}
