// Stand-in for Minecraft's PlayerInventory (host class, not served here): the 36 main slots, 0..8 the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < field_7547.size() ? field_7547.get(slot) : class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        field_7547.set(slot, stack);
    }

    /** Merges into matching stacks first, then fills empty slots; the argument shrinks by what fit. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (class_1799 slot : field_7547) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int move = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (move > 0) {
                    slot.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7971(stack.method_7914()));
            }
        }
        return stack.method_7947() < before;
    }

    /** Nothing listens for inventory changes in this stand-in host. */
    public void method_5431() {
    }
}
