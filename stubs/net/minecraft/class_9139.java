// Stand-in for Minecraft's PacketCodec (host class, not served here).
package net.minecraft;

public interface class_9139<B, T> {
    T decode(B buffer);

    void encode(B buffer, T value);
}
