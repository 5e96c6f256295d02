// Stand-in for Minecraft's DamageSource (host class, not served here): a cause of death.
package net.minecraft;

public record class_1282(String name) {
}
