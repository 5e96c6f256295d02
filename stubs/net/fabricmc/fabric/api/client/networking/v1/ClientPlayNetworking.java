// Stand-in for Fabric API's ClientPlayNetworking (host type, not served here): client receivers, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    /**
     * Runs the server handler inside this call after a codec round trip, whereas Fabric sends over
     * the connection.
     */
    public static void send(class_8710 payload) {
        MinecraftServer server = class_310.method_1551().getServer();
        ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().transmit(payload), new ServerPlayNetworking.Context(server, server.player));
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

    public record Context(class_310 client) {
    }
}
