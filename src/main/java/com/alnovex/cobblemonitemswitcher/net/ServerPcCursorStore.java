/*
 * Keeps each player's cursor stack in a concurrent map keyed by their UUID, holding only non-empty
 * stacks.
 */
package com.alnovex.cobblemonitemswitcher.net;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class ServerPcCursorStore {
    private static final Map<UUID, class_1799> CURSORS = new ConcurrentHashMap<>();

    private ServerPcCursorStore() {}

    public static class_1799 get(class_3222 player) {
        // Returns a copy, or an empty stack when none is stored, so callers must pass any change
        // back through set.
        return CURSORS.getOrDefault(player.method_5667(), class_1799.field_8037).method_7972();
    }

    public static void set(class_3222 player, class_1799 stack) {
        // Null or empty removes the entry rather than storing it.
        if (stack == null || stack.method_7960()) {
            CURSORS.remove(player.method_5667());
        } else {
            CURSORS.put(player.method_5667(), stack.method_7972());
        }
    }

    public static void clear(class_3222 player) {
        CURSORS.remove(player.method_5667());
    }
}
