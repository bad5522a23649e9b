package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/** Stand-in for the game's CommandSource, suggestMatching only. */
public interface class_2172 {
    static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder) {
        for (String candidate : candidates) {
            // Prefix match only; the game's version also matches after underscores.
            if (candidate.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
