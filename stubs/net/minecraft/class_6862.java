// Stand-in for Minecraft's TagKey (host class, not served here).
package net.minecraft;

public record class_6862<T>(class_2960 id) {
}
