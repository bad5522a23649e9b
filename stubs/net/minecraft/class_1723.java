package net.minecraft;

/**
 * Stand-in for the game's PlayerScreenHandler: 0 crafting result and 1-4 crafting grid (no
 * inventory here), 5-8 armor head to feet, 9-35 main, 36-44 hotbar, 45 offhand.
 */
public class class_1723 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();

    public class_1723(class_1661 inventory, boolean onServer, class_746 owner) {
        // These five slots belong to no inventory; the game backs them with the crafting grid and
        // its result.
        for (int i = 0; i < 5; i++) field_7761.add(new class_1735(null, i));
        for (int i = 39; i >= 36; i--) field_7761.add(new class_1735(inventory, i));
        for (int i = 9; i < 36; i++) field_7761.add(new class_1735(inventory, i));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory, i));
        field_7761.add(new class_1735(inventory, 40));
    }

    /** The stand-in server already holds every slot that creative clicks sent it, so there is nothing left to send. */
    public void method_7623() {
    }
}
