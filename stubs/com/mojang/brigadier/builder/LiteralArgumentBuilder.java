package com.mojang.brigadier.builder;

import java.util.List;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's LiteralArgumentBuilder: a node that takes one fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    public Object parse(String word) {
        return literal.equals(word) ? word : null;
    }

    @Override
    public List<String> suggest(CommandContext<S> context, String typed) {
        // Compares case-sensitively, while Brigadier's literal nodes compare lower-cased text.
        return literal.startsWith(typed) ? List.of(literal) : List.of();
    }
}
