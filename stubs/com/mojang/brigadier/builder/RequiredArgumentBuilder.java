package com.mojang.brigadier.builder;

import java.util.List;


import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/** Stand-in for Brigadier's RequiredArgumentBuilder: a named argument node with its suggestions. */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestions;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
        suggestions = provider;
        return this;
    }

    @Override
    public Object parse(String word) {
        return type.parse(word);
    }

    @Override
    public List<String> suggest(CommandContext<S> context, String typed) {
        // Blocks on the provider's future with join, while Brigadier passes the future on to its
        // caller.
        return suggestions == null ? List.of() : suggestions.getSuggestions(context, new SuggestionsBuilder(typed)).join().getList();
    }
}
