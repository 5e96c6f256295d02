// Stand-in for Minecraft's MinecraftClient (host class, not served here): the player, the open screen and a 400 x 300 window.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(400, 300);
    private final MinecraftServer server;

    /** The integrated server of single player: the client's player shares the server player's inventory. */
    public class_310(MinecraftServer server) {
        this.server = server;
        this.field_1724 = server.player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Replaces the open screen: the old one's ScreenEvents.remove listeners fire, the new one is laid out. */
    public void setScreen(class_437 screen) {
        if (field_1755 != null) {
            for (ScreenEvents.Remove listener : ScreenEvents.remove(field_1755).listeners()) {
                listener.onRemove(field_1755);
            }
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.scaledWidth(), window.method_4502());
        }
    }
}
