/*
 * Client entry point that keeps the local carried stack in step with the server and hands it back
 * when a PC screen goes away. A cursor-sync payload replaces PcItemCursorState's stack. Each time
 * a PCGUI is initialized, a removal listener is attached to it; if a stack is still carried when
 * the screen is removed, that listener sends a return-cursor payload and clears the local state.
 */
package com.alnovex.cobblemonitemswitcher.client;

import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.alnovex.cobblemonitemswitcher.net.payload.PcCursorSyncPayload;
import com.alnovex.cobblemonitemswitcher.net.payload.PcReturnCursorPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

@Environment(EnvType.CLIENT)
public class CobblemonQuickItemSwitcherClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The update is queued through the client's execute, so the shared static state changes on
        // the client's own thread.
        ClientPlayNetworking.registerGlobalReceiver(PcCursorSyncPayload.TYPE, (payload, context) ->
                context.client().execute(() -> PcItemCursorState.setCarriedStack(payload.cursorStack())));

        // Return any carried item when the PC GUI is closed.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof PCGUI) {
                ScreenEvents.remove(screen).register(removed -> {
                    // The payload is sent only when something is carried. The local state is
                    // cleared at once rather than waiting for another sync.
                    if (PcItemCursorState.hasCarriedStack()) {
                        ClientPlayNetworking.send(PcReturnCursorPayload.INSTANCE);
                        PcItemCursorState.clear();
                    }
                });
            }
        });
    }
}
