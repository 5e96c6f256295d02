/*
 * Client-to-server packet with no fields asking the server to put the cursor stack back into the
 * inventory; INSTANCE is one shared value for senders.
 */
package com.alnovex.cobblemonitemswitcher.net.payload;

import com.alnovex.cobblemonitemswitcher.CobblemonQuickItemSwitcher;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PcReturnCursorPayload() implements class_8710 {
    public static final PcReturnCursorPayload INSTANCE = new PcReturnCursorPayload();

    public static final class_8710.class_9154<PcReturnCursorPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(CobblemonQuickItemSwitcher.MOD_ID, "pc_return_cursor")
    );

    public static final class_9139<class_2540, PcReturnCursorPayload> CODEC =
            class_8710.method_56484(PcReturnCursorPayload::write, PcReturnCursorPayload::new);

    private PcReturnCursorPayload(class_2540 buffer) {
        // Reading consumes no bytes, matching write, which puts none.
        this();
    }

    private void write(class_2540 buffer) {
        // no data
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
