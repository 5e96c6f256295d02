// Stand-in for Cobblemon's PartyPosition (host class, not served here).
package com.cobblemon.mod.common.api.storage.party;

public final class PartyPosition {
    private final int slot;

    public PartyPosition(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
