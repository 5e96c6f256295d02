// Stand-in for Fabric API's ScreenEvents (host type, not served here): after a screen's init, and when it is removed.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>();
    private static final Map<class_437, Event<Remove>> REMOVE = new WeakHashMap<>();

    private ScreenEvents() {
    }

    public static Event<Remove> remove(class_437 screen) {
        return REMOVE.computeIfAbsent(screen, key -> new Event<>());
    }

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public interface Remove {
        void onRemove(class_437 screen);
    }
}
