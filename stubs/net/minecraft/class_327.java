package net.minecraft;

/** Stand-in for the game's TextRenderer: six pixels a character. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
