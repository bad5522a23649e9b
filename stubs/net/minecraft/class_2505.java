package net.minecraft;

/** Stand-in for the game's NbtSizeTracker; the stand-in NbtIo sets no limit. */
public class class_2505 {
    public static class_2505 method_53898() {
        return new class_2505();
    }
}
