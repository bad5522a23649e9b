package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for the game's NbtCompound. */
public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_10566(String key, class_2520 value) {
        entries.put(key, value);
    }

    /**
     * Nested compounds and lists end up shared with other; the game's copyFrom copies each value.
     */
    public void method_10543(class_2487 other) {
        entries.putAll(other.entries);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public Optional<class_2499> method_10554(String key) {
        return get(key, class_2499.class);
    }

    public Optional<class_2487> method_10562(String key) {
        return get(key, class_2487.class);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(entries.get(key)).filter(type::isInstance).map(type::cast);
    }
}
