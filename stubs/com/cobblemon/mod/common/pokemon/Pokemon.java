// Stand-in for Cobblemon's Pokemon (host class, not served here): a species, a UUID and one held item.
package com.cobblemon.mod.common.pokemon;

import java.util.UUID;

import net.minecraft.class_1799;

public final class Pokemon {
    private final String species;
    private final UUID uuid = UUID.randomUUID();
    private class_1799 heldItem = class_1799.field_8037;

    public Pokemon(String species) {
        this.species = species;
    }

    public UUID getUuid() {
        return uuid;
    }

    public class_1799 heldItem() {
        return heldItem;
    }

    /** Holds one of the given stack and returns what was held before; decrement also takes it from the stack. */
    public class_1799 swapHeldItem(class_1799 stack, boolean decrement, boolean announce) {
        class_1799 previous = heldItem;
        heldItem = stack.method_46651(1);
        if (decrement) {
            stack.method_7934(1);
        }
        return previous;
    }

    @Override
    public String toString() {
        return species + " holding " + heldItem;
    }
}
