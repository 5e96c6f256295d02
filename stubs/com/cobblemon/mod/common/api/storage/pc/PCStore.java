// Stand-in for Cobblemon's PCStore (host class, not served here): 30 boxes of 30 slots.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

public final class PCStore {
    /**
     * Fixed at 30 here, whereas Cobblemon's box count comes from its config.
     */
    public static final int BOXES = 30;
    public static final int SLOTS_PER_BOX = 30;

    private final Pokemon[][] boxes = new Pokemon[BOXES][SLOTS_PER_BOX];

    public boolean isValidPosition(PCPosition position) {
        return position.getBox() >= 0 && position.getBox() < BOXES
                && position.getSlot() >= 0 && position.getSlot() < SLOTS_PER_BOX;
    }

    public Pokemon get(PCPosition position) {
        return boxes[position.getBox()][position.getSlot()];
    }

    public void set(PCPosition position, Pokemon pokemon) {
        boxes[position.getBox()][position.getSlot()] = pokemon;
    }
}
