// Stand-in for Minecraft's ClickableWidget (host class, not served here): a box on the screen that takes left clicks.
package net.minecraft;

public abstract class class_339 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            onClick();
            return true;
        }
        return false;
    }

    protected abstract void onClick();

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    /** Where the widget is, for the host's state report. */
    public String describe() {
        return getClass().getSimpleName() + " at " + x + "," + y + " " + width + "x" + height;
    }
}
