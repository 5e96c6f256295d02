// Stand-in for Minecraft's ItemStack (host class, not served here): an item and a count.
package net.minecraft;

/**
 * An item and a count with no data components, so the packet codec writes only the count and the
 * raw id, whereas the game's stack codec also writes the stack's components after the item.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** Carries empty stacks too: the count, then the item's raw id when the count is above 0. */
    public static final class_9139<class_9129, class_1799> field_49268 = new class_9139<>() {
        @Override
        public class_1799 decode(class_9129 buffer) {
            int count = buffer.method_10816();
            return count <= 0 ? field_8037 : new class_1799(class_7923.field_41178.get(buffer.method_10816()), count);
        }

        @Override
        public void encode(class_9129 buffer, class_1799 stack) {
            buffer.method_10804(stack.method_7960() ? 0 : stack.count);
            if (!stack.method_7960()) {
                buffer.method_10804(class_7923.field_41178.getRawId(stack.item));
            }
        }
    };

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public class_1799 method_46651(int count) {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return method_7960() ? 64 : item.getMaxCount();
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && class_7923.field_41178.isIn(item, tag);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
