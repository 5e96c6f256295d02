/*
 * Server side of a PC-screen item cursor: client packets for inventory clicks, held-item swaps and
 * cursor returns are decoded, passed to the server thread, and applied to a per-player cursor kept
 * in ServerPcCursorStore. Each handler reads a copy of the cursor, changes inventory slots or a
 * Pokémon's held item, writes the cursor back with set or clear, and ends by sending the cursor to
 * the client through sync or an explicit PcCursorSyncPayload. Disconnect and death hooks keep a
 * cursor item from vanishing when no screen is left to return it.
 */
package com.alnovex.cobblemonitemswitcher.net;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.pc.link.PCLinkManager;
import com.cobblemon.mod.common.api.tags.CobblemonItemTags;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.alnovex.cobblemonitemswitcher.net.payload.PcCursorSyncPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcInventoryClickPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcReturnCursorPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcSwapHeldItemPayload;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_6885;
import net.minecraft.class_7923;

public final class PcItemSwitcherNetworking {
    private PcItemSwitcherNetworking() {}

    public static void registerServerReceivers() {
        // Each receiver defers its work with server().execute, so inventory, party and PC changes
        // run on the server thread rather than where the packet arrived.
        ServerPlayNetworking.registerGlobalReceiver(PcInventoryClickPayload.TYPE, (payload, context) ->
                context.server().execute(() -> handleInventoryClick(context.player(), payload.slotIndex(), payload.button())));

        ServerPlayNetworking.registerGlobalReceiver(PcSwapHeldItemPayload.TYPE, (payload, context) ->
                context.server().execute(() -> handleSwapHeldItem(context.player(), payload)));

        ServerPlayNetworking.registerGlobalReceiver(PcReturnCursorPayload.TYPE, (payload, context) ->
                context.server().execute(() -> handleReturnCursor(context.player())));

        // If a player disconnects while "holding" an item on the cursor, return it to inventory (or drop).
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            returnCursorToInventoryOrDrop(player);
        });

        // On death, drop the cursor item into the world and clear the cursor.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Clearing right after the drop stops the same stack from being dropped again or later
            // handed back to the respawned player.
            if (entity instanceof class_3222 player) {
                class_1799 cursor = ServerPcCursorStore.get(player);
                if (!cursor.method_7960()) {
                    player.method_7328(cursor, false);
                    ServerPcCursorStore.clear(player);
                }
            }
        });
    }

    /**
     * Binds each payload id to its codec: three flow from client to server, and only the cursor
     * sync flows from server to client.
     */
    public static void registerPayloads() {
        PayloadTypeRegistry.playC2S().register(PcInventoryClickPayload.TYPE, PcInventoryClickPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PcSwapHeldItemPayload.TYPE, PcSwapHeldItemPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PcReturnCursorPayload.TYPE, PcReturnCursorPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PcCursorSyncPayload.TYPE, PcCursorSyncPayload.CODEC);
    }

    /**
     * Applies a left (button 0) or right (button 1) click between the cursor and one main
     * inventory slot; any other button changes nothing but still syncs. ServerPcCursorStore.get
     * returns a copy, so every change to cursor is stored back with set or clear.
     */
    private static void handleInventoryClick(class_3222 serverPlayer, int slotIndex, int button) {
        class_1661 inventory = serverPlayer.method_31548();

        // Only allow main inventory slots (hotbar + main).
        if (slotIndex < 0 || slotIndex >= inventory.field_7547.size()) {
            sync(serverPlayer);
            return;
        }

        class_1799 cursor = ServerPcCursorStore.get(serverPlayer);
        class_1799 slot = inventory.method_5438(slotIndex);

        if (button == 0) {
            // Left click
            if (cursor.method_7960()) {
                if (!slot.method_7960()) {
                    // Picks up the whole stack: a copy goes to the cursor and the slot is set
                    // empty.
                    ServerPcCursorStore.set(serverPlayer, slot.method_7972());
                    inventory.method_5447(slotIndex, class_1799.field_8037);
                }
            } else {
                if (slot.method_7960()) {
                    inventory.method_5447(slotIndex, cursor.method_7972());
                    ServerPcCursorStore.clear(serverPlayer);
                } else if (class_1799.method_31577(cursor, slot) && slot.method_7947() < slot.method_7914()) {
                    // Example: slot 60 with limit 64 and cursor 10 gives move 4, leaving slot 64
                    // and cursor 6.
                    int move = Math.min(cursor.method_7947(), slot.method_7914() - slot.method_7947());
                    slot.method_7933(move);
                    cursor.method_7934(move);
                    if (cursor.method_7960()) {
                        ServerPcCursorStore.clear(serverPlayer);
                    } else {
                        ServerPcCursorStore.set(serverPlayer, cursor);
                    }
                } else {
                    inventory.method_5447(slotIndex, cursor.method_7972());
                    ServerPcCursorStore.set(serverPlayer, slot.method_7972());
                }
            }
        } else if (button == 1) {
            // Right click
            if (cursor.method_7960()) {
                if (!slot.method_7960()) {
                    // Takes the larger half: a slot of 5 gives take 3 and leaves 2; a slot of 1
                    // gives take 1 and empties it.
                    int take = (slot.method_7947() + 1) / 2;
                    if (take > 0) {
                        class_1799 picked = slot.method_7971(take);
                        ServerPcCursorStore.set(serverPlayer, picked);
                    }
                }
            } else {
                if (slot.method_7960()) {
                    // Puts a single item into an empty slot while the cursor keeps the rest.
                    class_1799 place = cursor.method_46651(1);
                    inventory.method_5447(slotIndex, place);
                    cursor.method_7934(1);
                    if (cursor.method_7960()) ServerPcCursorStore.clear(serverPlayer);
                    else ServerPcCursorStore.set(serverPlayer, cursor);
                } else if (class_1799.method_31577(cursor, slot) && slot.method_7947() < slot.method_7914()) {
                    slot.method_7933(1);
                    cursor.method_7934(1);
                    if (cursor.method_7960()) ServerPcCursorStore.clear(serverPlayer);
                    else ServerPcCursorStore.set(serverPlayer, cursor);
                }
            }
        }

        // Reached by every in-range click, including ones that changed nothing.
        inventory.method_5431();
        sync(serverPlayer);
    }

    /**
     * Gives the cursor item to, takes from, or trades with the held item of a Pokémon addressed by
     * box and slot; a box of 0 or more names a PC position, a negative box a party slot.
     */
    private static void handleSwapHeldItem(class_3222 serverPlayer, PcSwapHeldItemPayload payload) {
        Pokemon pokemon;

        if (payload.box() >= 0) {
            PCPosition pos = new PCPosition(payload.box(), payload.slot());
            PCStore pc = PCLinkManager.INSTANCE.getPC(serverPlayer);
            // A missing PC link or an invalid position aborts with a sync.
            if (pc == null || !pc.isValidPosition(pos)) {
                sync(serverPlayer);
                return;
            }
            pokemon = pc.get(pos);
        } else {
            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(serverPlayer);
            if (payload.slot() < 0 || payload.slot() >= party.size()) {
                sync(serverPlayer);
                return;
            }
            pokemon = party.get(payload.slot());
        }

        // The UUID check refuses the request when the addressed slot now holds a different
        // Pokémon, for example one moved since the client sent it.
        if (pokemon == null || !pokemon.getUuid().equals(payload.pokemonId())) {
            sync(serverPlayer);
            return;
        }

        class_1799 cursor = ServerPcCursorStore.get(serverPlayer);
        class_1799 heldItem = pokemon.heldItem();

        // Nothing to do
        if (cursor.method_7960() && heldItem.method_7960()) {
            sync(serverPlayer);
            return;
        }

        // Validate held item rules if giving a non-empty item.
        if (!cursor.method_7960() && !isAllowedHeldItem(cursor)) {
            sync(serverPlayer);
            return;
        }

        // Items are given from the cursor one at a time; a swap with an existing held item needs a single-item cursor.
        if (!cursor.method_7960() && !heldItem.method_7960()) {
            // Require cursor stack to be single-item. If it's a stack, sync and deny.
            if (cursor.method_7947() > 1) {
                sync(serverPlayer);
                return;
            }
        }

        // Only one item is handed over. Example: a cursor of 3 with nothing held gives 1 and the
        // cursor drops to 2 below; an empty cursor gives nothing and takes the held item.
        class_1799 giving = cursor.method_7960() ? class_1799.field_8037 : cursor.method_46651(1);
        class_1799 returning = pokemon.swapHeldItem(giving, false, false);

        // Update cursor: we consumed one item if we gave one.
        if (cursor.method_7960()) {
            // cursor becomes returned item
            ServerPcCursorStore.set(serverPlayer, returning);
        } else {
            // cursor gave away 1 item
            if (returning.method_7960()) {
                cursor.method_7934(1);
                ServerPcCursorStore.set(serverPlayer, cursor);
            } else {
                // swapped: replace the single-item cursor with the returned stack
                ServerPcCursorStore.set(serverPlayer, returning);
            }
        }

        sync(serverPlayer);
    }

    /**
     * Puts the cursor item back into the inventory, dropping what does not fit, then clears the
     * stored cursor.
     */
    private static void handleReturnCursor(class_3222 serverPlayer) {
        class_1799 cursor = ServerPcCursorStore.get(serverPlayer);
        if (!cursor.method_7960()) {
            safeInsertOrDrop(serverPlayer, cursor);
            ServerPcCursorStore.clear(serverPlayer);
            serverPlayer.field_7512.method_7623();
        }
        // Always sync so the client-side cursor stack gets cleared regardless.
        ServerPlayNetworking.send(serverPlayer, new PcCursorSyncPayload(class_1799.field_8037));
    }

    /**
     * A missing or empty tag imposes no rule: with an empty whitelist any stack outside a
     * non-empty blacklist passes, while a non-empty whitelist admits only its members.
     */
    private static boolean isAllowedHeldItem(class_1799 stack) {
        class_6885.class_6888<class_1792> blacklist = class_7923.field_41178.method_40266(CobblemonItemTags.BLACKLISTED_ITEMS_TO_HOLD).orElse(null);
        class_6885.class_6888<class_1792> whitelist = class_7923.field_41178.method_40266(CobblemonItemTags.WHITELISTED_ITEMS_TO_HOLD).orElse(null);
        boolean blocked = blacklist != null && blacklist.iterator().hasNext() && stack.method_31573(CobblemonItemTags.BLACKLISTED_ITEMS_TO_HOLD);
        boolean allowed = whitelist == null || !whitelist.iterator().hasNext() || stack.method_31573(CobblemonItemTags.WHITELISTED_ITEMS_TO_HOLD);
        return !blocked && allowed;
    }

    /**
     * Used on disconnect; unlike handleReturnCursor it sends no sync packet.
     */
    private static void returnCursorToInventoryOrDrop(class_3222 player) {
        class_1799 cursor = ServerPcCursorStore.get(player);
        if (cursor.method_7960()) return;
        safeInsertOrDrop(player, cursor);
        ServerPcCursorStore.clear(player);
    }

    private static void safeInsertOrDrop(class_3222 player, class_1799 stack) {
        if (stack.method_7960()) return;
        // Works on a copy, leaving the caller's stack untouched; after insertion toInsert holds
        // only the leftover, so 10 items with room for 4 leave 6 to drop.
        class_1799 toInsert = stack.method_7972();
        class_1661 inv = player.method_31548();

        // Insert into the inventory first; drop whatever doesn't fit.
        inv.method_7394(toInsert);

        if (!toInsert.method_7960()) {
            player.method_7328(toInsert, false);
        }
        inv.method_5431();
    }

    /**
     * Sends the stored cursor to the client, then calls method_7623 on field_7512; nearly every
     * refusal path ends here so the client gets the server's cursor back.
     */
    private static void sync(class_3222 serverPlayer) {
        ServerPlayNetworking.send(serverPlayer, new PcCursorSyncPayload(ServerPcCursorStore.get(serverPlayer)));
        serverPlayer.field_7512.method_7623();
    }
}
