// Stand-in for Cobblemon's PokemonStoreManager (host class, not served here): each player's party and PC.
package com.cobblemon.mod.common.api.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_3222;

/**
 * Each player starts with empty stores, whereas Cobblemon's manager loads saved ones.
 */
public final class PokemonStoreManager {
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();
    private final Map<UUID, PCStore> pcs = new HashMap<>();

    public PlayerPartyStore getParty(class_3222 player) {
        return parties.computeIfAbsent(player.method_5667(), uuid -> new PlayerPartyStore());
    }

    public PCStore getPC(class_3222 player) {
        return pcs.computeIfAbsent(player.method_5667(), uuid -> new PCStore());
    }
}
