// Stand-in for Minecraft's TextRenderer (host class, not served here): only used as a type.
package net.minecraft;

public class class_327 {
}
