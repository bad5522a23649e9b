package net.minecraft;

import java.util.UUID;

/** Stand-in for the game's ClientPlayerEntity; its chat lines go to standard output, formatting codes left out. */
public class class_746 {
    public final class_634 field_3944;
    public final class_1723 field_7498;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final UUID uuid = UUID.randomUUID();
    private final int permissionLevel;

    class_746(class_634 networkHandler, int permissionLevel) {
        this.field_3944 = networkHandler;
        this.permissionLevel = permissionLevel;
        this.field_7498 = new class_1723(inventory, false, this);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(inventorySlot(slot));
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(inventorySlot(slot), stack);
    }

    /**
     * The overlay flag is ignored; the game shows such messages above the hotbar, not in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(message.toString().replaceAll("§.", ""));
    }

    private static int inventorySlot(class_1304 slot) {
        return slot == class_1304.field_6171 ? 40 : 39 - slot.ordinal();
    }
}
