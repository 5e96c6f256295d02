/*
 * Server-to-client packet carrying the player's current cursor stack, identified by the
 * pc_cursor_sync id and encoded with the stack codec field_49268; the server sends it after each
 * handled request.
 */
package com.alnovex.cobblemonitemswitcher.net.payload;

import com.alnovex.cobblemonitemswitcher.CobblemonQuickItemSwitcher;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PcCursorSyncPayload(class_1799 cursorStack) implements class_8710 {
    public static final class_8710.class_9154<PcCursorSyncPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(CobblemonQuickItemSwitcher.MOD_ID, "pc_cursor_sync")
    );

    public static final class_9139<class_9129, PcCursorSyncPayload> CODEC =
            class_8710.method_56484(PcCursorSyncPayload::write, PcCursorSyncPayload::new);

    private PcCursorSyncPayload(class_9129 buffer) {
        this(class_1799.field_49268.decode(buffer));
    }

    private void write(class_9129 buffer) {
        // A null stack is written as the empty stack, so the codec never receives null and the
        // client always decodes a stack.
        class_1799.field_49268.encode(buffer, cursorStack == null ? class_1799.field_8037 : cursorStack);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
