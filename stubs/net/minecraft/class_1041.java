// Stand-in for Minecraft's Window (host class, not served here): its size in scaled pixels.
package net.minecraft;

public record class_1041(int scaledWidth, int method_4502) {
}
