package net.minecraft;

import java.util.function.UnaryOperator;

/** Stand-in for the game's Text: a literal string and its style. */
public class class_2561 {
    private final String text;
    private class_2583 style = new class_2583(null, null);

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    /**
     * Plain text with no style; the game's toString shows more.
     */
    @Override
    public String toString() {
        return text;
    }
}
