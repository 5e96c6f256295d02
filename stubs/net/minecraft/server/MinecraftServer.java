// Stand-in for Minecraft's MinecraftServer (host class, not served here): one player, tasks run at once.
package net.minecraft.server;

import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3222 player = new class_3222();

    public void execute(Runnable task) {
        task.run();
    }
}
