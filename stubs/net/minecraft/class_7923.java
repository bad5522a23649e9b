package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's Registries: the item registry only, a handful of items with air as its default. */
public class class_7923 {
    public static final ItemRegistry field_41178 = new ItemRegistry("air", "stone", "arrow", "golden_apple", "shield", "diamond_sword",
        "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots");

    public static class ItemRegistry {
        private final Map<class_2960, class_1792> items = new HashMap<>();
        final class_1792 air;

        ItemRegistry(String... ids) {
            for (String id : ids) {
                class_2960 key = class_2960.method_60654(id);
                items.put(key, new class_1792(key));
            }
            air = items.get(class_2960.method_60654("air"));
        }

        public class_1792 method_63535(class_2960 id) {
            return items.getOrDefault(id, air);
        }
    }
}
