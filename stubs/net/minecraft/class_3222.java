// Stand-in for Minecraft's ServerPlayerEntity (host class, not served here): a UUID, an inventory and the items it dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();
    public final List<class_1799> dropped = new ArrayList<>();
    public class_1703 field_7512 = new class_1703();

    @Override
    public class_1661 method_31548() {
        return inventory;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack.method_7972());
    }
}
