package net.minecraft;

/** Stand-in for the game's Slot: a place of an inventory in a screen handler. */
public class class_1735 {
    public final class_1661 field_7871;
    private final int index;

    class_1735(class_1661 inventory, int index) {
        this.field_7871 = inventory;
        this.index = index;
    }

    public int method_34266() {
        return index;
    }
}
