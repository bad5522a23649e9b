/*
 * Keeps only color and bold, unlike the game's Style.
 */
package net.minecraft;

/** Stand-in for the game's Style. */
public record class_2583(class_124 color, Boolean bold) {
    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }
}
