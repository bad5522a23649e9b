package net.minecraft;

/** Stand-in for the game's HandledScreen, with the Screen members that its subclasses use. */
public abstract class class_465<T> {
    protected static final class_2960 field_2801 = class_2960.method_60654("textures/gui/container/inventory.png");
    protected final class_2561 field_22785;
    protected final class_310 field_22787 = class_310.method_1551();
    protected final class_327 field_22793 = new class_327();
    /**
     * Stays 0, as does field_2800; the game centres both in init.
     */
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int field_25268 = 6;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_22785 = title;
    }

    /** Renders the background (see method_25420), then the foreground. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    /** Blurs the world behind the screen, then draws the subclass's background. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
        method_2389(context, delta, mouseX, mouseY);
    }

    /** Would draw the tooltip of the slot under the mouse; no slot is drawn under it here. */
    protected void method_2380(class_332 context, int x, int y) {
    }

    /**
     * Always false; the game's handles slot clicks.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
