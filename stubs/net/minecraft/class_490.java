package net.minecraft;

/** Stand-in for the game's InventoryScreen, drawEntity only: prints the armor the player wears. */
public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY,
            class_746 entity) {
        System.out.println("player at " + x1 + "," + y1 + " wearing " + entity.method_6118(class_1304.field_6169) + ", "
            + entity.method_6118(class_1304.field_6174) + ", " + entity.method_6118(class_1304.field_6172) + ", "
            + entity.method_6118(class_1304.field_6166));
    }
}
