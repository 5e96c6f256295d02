// Stand-in for Cobblemon's PC box slot (host class, not served here).
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class BoxStorageSlot extends StorageSlot {
    private final PCStore pc;
    private final PCPosition position;

    public BoxStorageSlot(int x, int y, PCStore pc, PCPosition position, class_4241 onPress) {
        super(x, y, onPress);
        this.pc = pc;
        this.position = position;
    }

    @Override
    public Pokemon getPokemon() {
        return pc.get(position);
    }

    public PCPosition getPosition() {
        return position;
    }

    @Override
    public String describe() {
        return "box " + position.getBox() + " slot " + position.getSlot() + " " + super.describe();
    }
}
