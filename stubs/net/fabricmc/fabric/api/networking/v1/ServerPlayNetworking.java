// Stand-in for Fabric API's ServerPlayNetworking (host type, not served here): server receivers, and sending to the client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    /**
     * Ignores player and runs the client handler inside this call, whereas Fabric sends on that
     * player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transmit(payload), new ClientPlayNetworking.Context(class_310.method_1551()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710 payload, Context context) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, context);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
