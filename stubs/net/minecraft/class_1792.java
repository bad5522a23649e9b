package net.minecraft;

/** Stand-in for the game's Item, known by its registry id. */
public class class_1792 {
    private final class_2960 id;

    class_1792(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
