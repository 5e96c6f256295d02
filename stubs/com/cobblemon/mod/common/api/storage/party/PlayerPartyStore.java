// Stand-in for Cobblemon's PlayerPartyStore (host class, not served here): six party slots.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

public final class PlayerPartyStore {
    private final Pokemon[] slots = new Pokemon[6];

    public int size() {
        return slots.length;
    }

    public Pokemon get(int slot) {
        return slots[slot];
    }

    public void set(int slot, Pokemon pokemon) {
        slots[slot] = pokemon;
    }
}
