// Stand-in for Cobblemon's PC party slot (host class, not served here).
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class PartyStorageSlot extends StorageSlot {
    private final PlayerPartyStore party;
    private final PartyPosition position;

    public PartyStorageSlot(int x, int y, PlayerPartyStore party, PartyPosition position, class_4241 onPress) {
        super(x, y, onPress);
        this.party = party;
        this.position = position;
    }

    @Override
    public Pokemon getPokemon() {
        return party.get(position.getSlot());
    }

    public PartyPosition getPosition() {
        return position;
    }

    @Override
    public String describe() {
        return "party slot " + position.getSlot() + " " + super.describe();
    }
}
