package net.minecraft;

import java.io.Serializable;

/** Stand-in for the game's NbtElement. */
public interface class_2520 extends Serializable {
}
