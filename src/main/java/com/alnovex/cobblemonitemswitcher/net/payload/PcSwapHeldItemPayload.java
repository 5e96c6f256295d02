/*
 * Client-to-server packet asking to swap the cursor with a Pokémon's held item, addressed by box
 * and slot and checked against the UUID; a negative box selects the party.
 */
package com.alnovex.cobblemonitemswitcher.net.payload;

import com.alnovex.cobblemonitemswitcher.CobblemonQuickItemSwitcher;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PcSwapHeldItemPayload(UUID pokemonId, int box, int slot) implements class_8710 {
    public static final class_8710.class_9154<PcSwapHeldItemPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(CobblemonQuickItemSwitcher.MOD_ID, "pc_swap_held_item")
    );

    public static final class_9139<class_2540, PcSwapHeldItemPayload> CODEC =
            class_8710.method_56484(PcSwapHeldItemPayload::write, PcSwapHeldItemPayload::new);

    private PcSwapHeldItemPayload(class_2540 buffer) {
        // Reads UUID, box and slot in the same order write puts them; changing one side alone
        // would misread every later field.
        this(buffer.method_10790(), buffer.method_10816(), buffer.method_10816());
    }

    private void write(class_2540 buffer) {
        buffer.method_10797(pokemonId);
        buffer.method_10804(box);
        buffer.method_10804(slot);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
