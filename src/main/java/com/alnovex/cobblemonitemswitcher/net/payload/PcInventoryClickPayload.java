/*
 * Client-to-server packet naming a main inventory slot and a mouse button; handleInventoryClick
 * treats 0 as left, 1 as right, and ignores other buttons.
 */
package com.alnovex.cobblemonitemswitcher.net.payload;

import com.alnovex.cobblemonitemswitcher.CobblemonQuickItemSwitcher;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PcInventoryClickPayload(int slotIndex, int button) implements class_8710 {
    public static final class_8710.class_9154<PcInventoryClickPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(CobblemonQuickItemSwitcher.MOD_ID, "pc_inventory_click")
    );

    public static final class_9139<class_2540, PcInventoryClickPayload> CODEC =
            class_8710.method_56484(PcInventoryClickPayload::write, PcInventoryClickPayload::new);

    private PcInventoryClickPayload(class_2540 buffer) {
        // Fields are read in the order write puts them, slotIndex first, then button; changing one
        // side alone would swap their meanings.
        this(buffer.method_10816(), buffer.method_10816());
    }

    private void write(class_2540 buffer) {
        buffer.method_10804(slotIndex);
        buffer.method_10804(button);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
