package net.minecraft;

/** Stand-in for the game's RenderLayer; nothing is rendered. */
public class class_1921 {
    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921();
    }
}
