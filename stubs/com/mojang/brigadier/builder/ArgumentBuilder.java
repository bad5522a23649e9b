package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's ArgumentBuilder; the dispatcher walks the builders themselves as its tree. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    /** The value this node takes from a typed word, or null when it takes no such word. */
    public abstract Object parse(String word);

    /** What this node suggests for the word being typed. */
    public abstract List<String> suggest(CommandContext<S> context, String typed);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
