package net.minecraft;

/** Stand-in for the game's Identifier: namespace:path, the namespace minecraft when left out. */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60654(String id) {
        class_2960 parsed = method_12829(id);
        if (parsed == null) throw new IllegalArgumentException("Malformed id: " + id);
        return parsed;
    }

    public static class_2960 method_12829(String id) {
        // ":stone" gives null here; the game reads it as minecraft:stone.
        String[] parts = id.split(":", 2);
        String namespace = parts.length == 2 ? parts[0] : "minecraft";
        String path = parts[parts.length - 1];
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
