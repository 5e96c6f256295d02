// Stand-in for Cobblemon's PC storage widget (host class, not served here): the current box's 30 slots and the 6 party slots.
package com.cobblemon.mod.common.client.gui.pc;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;

public class StorageWidget extends class_339 {
    private final ArrayList<BoxStorageSlot> boxSlots = new ArrayList<>();
    private final ArrayList<PartyStorageSlot> partySlots = new ArrayList<>();
    private final PCStore pc;
    private int box;
    private StorageSlot grabbedSlot;

    public StorageWidget(int x, int y, PCStore pc, PlayerPartyStore party) {
        super(x, y, 349, 205);
        this.pc = pc;
        for (int slot = 0; slot < 6; slot++) {
            partySlots.add(new PartyStorageSlot(x + 10, y + 30 + slot * 28, party, new PartyPosition(slot), this::onStorageSlotClicked));
        }
        setBox(0);
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
        boxSlots.clear();
        for (int slot = 0; slot < PCStore.SLOTS_PER_BOX; slot++) {
            boxSlots.add(new BoxStorageSlot(x + 85 + slot % 6 * 25, y + 30 + slot / 6 * 25, pc, new PCPosition(box, slot), this::onStorageSlotClicked));
        }
    }

    public StorageSlot getGrabbedSlot() {
        return grabbedSlot;
    }

    private List<StorageSlot> slots() {
        return Stream.concat(boxSlots.stream(), partySlots.stream()).collect(Collectors.toList());
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (StorageSlot slot : slots()) {
            if (slot.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** Grabs the Pokémon of the clicked slot; with one grabbed, the next slot click lets go. */
    public void onStorageSlotClicked(class_4185 button) {
        StorageSlot slot = (StorageSlot) button;
        // Letting go moves nothing here, whereas Cobblemon's widget moves or swaps the grabbed
        // Pokémon onto the clicked slot.
        grabbedSlot = grabbedSlot == null && slot.getPokemon() != null ? slot : null;
    }

    @Override
    protected void onClick() {
    }

    /**
     * Empty here, so no box or slots are drawn, unlike Cobblemon's widget.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public String describe() {
        return "box " + box + (grabbedSlot != null ? ", grabbed " + grabbedSlot.getPokemon() : "")
                + slots().stream().filter(slot -> slot.getPokemon() != null).map(slot -> "\n  " + slot.describe()).collect(Collectors.joining());
    }
}
