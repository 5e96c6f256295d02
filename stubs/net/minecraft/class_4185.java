// Stand-in for Minecraft's ButtonWidget (host class, not served here): calls its press action on a click.
package net.minecraft;

public abstract class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_4241 onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    protected void onClick() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
