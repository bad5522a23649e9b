package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Brigadier's SuggestionsBuilder: collects suggestions for the word being typed. */
public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggested = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }

    /**
     * Keeps text equal to the typed word, which Brigadier's builder drops.
     */
    public SuggestionsBuilder suggest(String text) {
        suggested.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(suggested.stream().sorted().toList()));
    }
}
