package com.mojang.brigadier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's CommandDispatcher: walks a typed line down the registered builders. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        // Replaces an earlier command with the same literal, while Brigadier merges the new node
        // into the existing one.
        root.children.removeIf(child -> child.parse(command.literal) != null);
        root.then(command);
    }

    public boolean knows(String literal) {
        return root.children.stream().anyMatch(child -> child.parse(literal) != null);
    }

    /** Runs a command typed without its slash; an unknown or incomplete one runs nothing and throws. */
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(input.split(" ", -1), arguments);
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** The suggestions for the last word of a partly typed command. */
    public List<String> suggest(String input, S source) {
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(Arrays.copyOf(words, words.length - 1), arguments);
        TreeSet<String> suggestions = new TreeSet<>();
        for (ArgumentBuilder<S, ?> child : node == null ? List.<ArgumentBuilder<S, ?>>of() : node.children) {
            suggestions.addAll(child.suggest(new CommandContext<>(source, arguments), last));
        }
        return List.copyOf(suggestions);
    }

    private ArgumentBuilder<S, ?> walk(String[] words, Map<String, Object> arguments) {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            ArgumentBuilder<S, ?> parent = node;
            node = null;
            // Takes the first child that accepts the word, while Brigadier tries every matching
            // branch and keeps the best parse.
            for (ArgumentBuilder<S, ?> child : parent.children) {
                Object value = child.parse(word);
                if (value == null) continue;
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) arguments.put(argument.name, value);
                node = child;
                break;
            }
            if (node == null) return null;
        }
        return node;
    }
}
