// Stand-in for Minecraft's RegistryByteBuf (host class, not served here).
package net.minecraft;

public class class_9129 extends class_2540 {
}
