package net.minecraft;

import com.mojang.serialization.DynamicOps;

/** Stand-in for the game's RegistryWrapper; the stand-in item codec reads the one item registry. */
public interface class_7225 {
    interface class_7874 {
        default <T> DynamicOps<T> method_57093(DynamicOps<T> ops) {
            // The game wraps it in RegistryOps.
            return ops;
        }
    }
}
