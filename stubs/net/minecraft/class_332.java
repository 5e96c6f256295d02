// Stand-in for Minecraft's DrawContext (host class, not served here): each draw call prints one readable line.
package net.minecraft;

import java.util.function.Consumer;

public class class_332 {
    private final Consumer<String> out;
    private final class_4587 matrices = new class_4587();

    public class_332(Consumer<String> out) {
        this.out = out;
    }

    private void draw(String what, int x, int y) {
        float[] offset = matrices.translation();
        out.accept("draw " + what + " at " + (int) (x + offset[0]) + "," + (int) (y + offset[1])
                + (offset[2] != 0 ? " z " + (int) offset[2] : ""));
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        draw("texture " + texture + " (" + u + "," + v + " " + width + "x" + height + ")", x, y);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw("fill " + (x2 - x1) + "x" + (y2 - y1) + " color " + Integer.toHexString(color), x1, y1);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        draw("item " + stack.getItem(), x, y);
    }

    /**
     * Prints only the count, never the durability bar or cooldown overlay that the game's version
     * also draws over the slot.
     */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7947() != 1) {
            draw("count " + stack.method_7947(), x, y);
        }
    }

    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        draw("tooltip " + stack.getItem(), x, y);
    }
}
