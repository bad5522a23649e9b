package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

/** Stand-in for the game's NbtList. */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public Optional<class_2487> method_10602(int index) {
        // An index out of range throws here; the game returns empty.
        return get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }
}
