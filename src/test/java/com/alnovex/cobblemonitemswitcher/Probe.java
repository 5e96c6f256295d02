/*
 * Runs inside the started host as a command-driven Function for payloads that ordinary clicks
 * never send. "click slot button" sends an inventory click payload, and "swap box slot" sends a
 * held-item swap for the Pokémon in slot 0 of that PC box, or party slot 0 when box is negative.
 * Any other line is read as "count item" or "empty" and answered with the S2C-decoded cursor
 * payload as text. The send commands return an empty string.
 */
package com.alnovex.cobblemonitemswitcher;

import java.util.UUID;
import java.util.function.Function;

import com.alnovex.cobblemonitemswitcher.net.payload.PcCursorSyncPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcInventoryClickPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcSwapHeldItemPayload;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** Loaded inside a started world: sends the payloads a modified or lagging client could send. */
public class Probe implements Function<String, String> {
    @Override
    public String apply(String line) {
        String[] words = line.split(" ");
        class_3222 player = class_310.method_1551().getServer().player;
        switch (words[0]) {
            // Goes through client networking, so it takes the same codec and server receiver a
            // real click would.
            case "click" -> ClientPlayNetworking.send(new PcInventoryClickPayload(Integer.parseInt(words[1]), Integer.parseInt(words[2])));
            case "swap" -> {
                int box = Integer.parseInt(words[1]);
                int slot = Integer.parseInt(words[2]);
                // Reads slot 0 whatever the slot argument is, and that slot needs a Pokémon unless
                // a fourth word is given. The slot argument only travels in the payload.
                Pokemon pokemon = box >= 0 ? Cobblemon.INSTANCE.getStorage().getPC(player).get(new PCPosition(box, 0))
                        : Cobblemon.INSTANCE.getStorage().getParty(player).get(0);
                // Any fourth word replaces the real UUID with a random one.
                UUID id = words.length > 3 ? UUID.randomUUID() : pokemon.getUuid();
                ClientPlayNetworking.send(new PcSwapHeldItemPayload(id, box, slot));
            }
            default -> {
                class_1799 stack = words[0].equals("empty") ? class_1799.field_8037 : new class_1799(class_7923.item(words[1]), Integer.parseInt(words[0]));
                // The decoded payload's toString shows whether the codec kept the count and item.
                return PayloadTypeRegistry.playS2C().transmit(new PcCursorSyncPayload(stack)).toString();
            }
        }
        return "";
    }
}
