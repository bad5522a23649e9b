package com.mojang.brigadier.arguments;

/** Stand-in for Brigadier's ArgumentType: the value of one typed word, or null when it takes no such word. */
public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader and throws on a bad word instead of giving null.
     */
    T parse(String word);
}
