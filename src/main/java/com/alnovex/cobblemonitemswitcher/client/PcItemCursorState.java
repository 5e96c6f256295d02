/*
 * Holds the client's single carried stack for the PC screen. It is shared by the sync handler, the
 * overlay renderer, the screen-close hook and StorageWidgetMixin.
 */
package com.alnovex.cobblemonitemswitcher.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class PcItemCursorState {
    private static class_1799 carriedStack = class_1799.field_8037;

    private PcItemCursorState() {
    }

    public static class_1799 getCarriedStack() {
        return carriedStack;
    }

    public static void setCarriedStack(class_1799 stack) {
        // Null becomes field_8037, and any other stack is stored through method_7972. As a result,
        // getCarriedStack never returns null.
        carriedStack = stack == null ? class_1799.field_8037 : stack.method_7972();
    }

    public static boolean hasCarriedStack() {
        return !carriedStack.method_7960();
    }

    public static void clear() {
        carriedStack = class_1799.field_8037;
    }
}
