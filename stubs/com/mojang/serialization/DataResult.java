package com.mojang.serialization;

import java.util.Optional;

/** Stand-in for DataFixerUpper's DataResult: the result of a codec, empty on failure. */
public record DataResult<R>(Optional<R> result) {
}
