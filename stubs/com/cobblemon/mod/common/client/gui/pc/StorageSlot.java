// Stand-in for Cobblemon's PC storage slot (host class, not served here): a 25 x 25 button over one Pokémon.
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_332;
import net.minecraft.class_4185;

public abstract class StorageSlot extends class_4185 {
    protected StorageSlot(int x, int y, class_4241 onPress) {
        super(x, y, 25, 25, onPress);
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return isMouseOver(mouseX, mouseY);
    }

    public abstract Pokemon getPokemon();

    /** Pokémon models are not drawn by this stand-in. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public String describe() {
        return super.describe() + ": " + getPokemon();
    }
}
