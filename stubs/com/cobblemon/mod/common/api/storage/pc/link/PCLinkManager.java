// Stand-in for Cobblemon's PCLinkManager (host class, not served here): the PC each player has open.
package com.cobblemon.mod.common.api.storage.pc.link;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_3222;

public final class PCLinkManager {
    public static final PCLinkManager INSTANCE = new PCLinkManager();

    private final Map<UUID, PCStore> links = new HashMap<>();

    private PCLinkManager() {
    }

    /**
     * Unchecked here, whereas Cobblemon's getPC also checks that the link still permits the
     * player.
     */
    public PCStore getPC(class_3222 player) {
        return links.get(player.method_5667());
    }

    public void addLink(class_3222 player, PCStore pc) {
        links.put(player.method_5667(), pc);
    }

    public void removeLink(class_3222 player) {
        links.remove(player.method_5667());
    }
}
