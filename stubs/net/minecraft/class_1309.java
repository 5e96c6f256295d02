// Stand-in for Minecraft's LivingEntity (host class, not served here): only used as a type.
package net.minecraft;

public abstract class class_1309 {
}
