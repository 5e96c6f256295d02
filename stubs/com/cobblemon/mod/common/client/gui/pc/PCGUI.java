// Stand-in for Cobblemon's PC screen (host class, not served here): a 349 x 205 PC centred in the screen, with its storage widget.
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class PCGUI extends class_437 {
    private static final class_2960 BASE_TEXTURE = class_2960.method_60655("cobblemon", "textures/gui/pc/pc_base.png");

    private final PCStore pc;
    private final PlayerPartyStore party;
    private StorageWidget storage;

    public PCGUI(PCStore pc, PlayerPartyStore party) {
        super(new class_2561());
        this.pc = pc;
        this.party = party;
    }

    /** Starts at the first box, as a PC screen that is opened anew does. */
    @Override
    protected void method_25426() {
        storage = method_37063(new StorageWidget((field_22789 - 349) / 2, (field_22790 - 205) / 2, pc, party));
    }

    public StorageWidget getStorage() {
        return storage;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25302(BASE_TEXTURE, (field_22789 - 349) / 2, (field_22790 - 205) / 2, 0, 0, 349, 205);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
