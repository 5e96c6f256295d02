// Stand-in for Minecraft's ScreenHandler (host class, not served here).
package net.minecraft;

public class class_1703 {
    /** Client and server share one inventory in this stand-in host, so there is nothing to send. */
    public void method_7623() {
    }
}
