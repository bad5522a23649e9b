package net.minecraft;

import java.util.function.Function;

/** Stand-in for the game's DrawContext: prints each draw on standard output instead of rendering it. */
public class class_332 {
    private boolean blurred;

    /** The game blurs the world behind a screen at most once per frame; a second blur fails. */
    void blur() {
        if (blurred) throw new IllegalStateException("The screen's background was blurred twice in one frame");
        blurred = true;
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.toString(), x, y, color, shadow);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println("text " + text + " at " + x + "," + y);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.println("item " + stack + " at " + x + "," + y);
    }

    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        System.out.println("texture " + texture + " at " + x + "," + y);
    }
}
