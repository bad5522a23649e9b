package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for the game's MinecraftClient: the player, the open screen and the tasks queued for the next tick. */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_636 field_1761;
    public class_465<?> screen;
    public final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        // No player throws here; the game returns null.
        return field_1724.field_3944;
    }

    public void method_1507(class_465<?> screen) {
        this.screen = screen;
    }

    public void method_63588(Runnable task) {
        tasks.add(task);
    }
}
