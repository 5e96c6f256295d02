// Stand-in for Cobblemon's PC icon button (host class, not served here): a textured button that can be highlighted.
package com.cobblemon.mod.common.client.gui.pc;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class IconButton extends class_4185 {
    private final class_2960 resource;
    private final String label;
    private boolean highlighted;

    /**
     * Ignores altResource and tooltip, both of which Cobblemon's button draws.
     */
    public IconButton(int x, int y, int width, int height, class_2960 resource, class_2960 altResource, String tooltip, String label, class_4241 onPress) {
        super(x, y, width, height, onPress);
        this.resource = resource;
        this.label = label;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25302(resource, x, y, 0, 0, width, height);
    }

    @Override
    public String describe() {
        return "button " + label + " " + super.describe() + (highlighted ? " highlighted" : "");
    }
}
