// Stand-in for Minecraft's PlayerEntity (host class, not served here): what the client reads of the player.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public abstract class_1661 method_31548();
}
