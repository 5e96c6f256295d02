/*
 * Mixin into PCGUI that makes room for the inventory panel, adds a toggle button, draws the panel
 * and routes clicks to it. At the head of init, the screen height is reduced by INV_HEIGHT_EXTRA
 * when the panel is shown, so PCGUI lays itself out as if the screen were shorter. At the tail of
 * init, a button is added that flips the toggle and re-initializes the screen. Rendering calls the
 * overlay after PCGUI draws, and clicks reach the overlay first unless a storage slot is grabbed.
 */
package com.alnovex.cobblemonitemswitcher.client.mixin;

import com.cobblemon.mod.common.client.gui.pc.IconButton;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.alnovex.cobblemonitemswitcher.CobblemonQuickItemSwitcher;
import com.alnovex.cobblemonitemswitcher.client.PcInventoryOverlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = PCGUI.class, remap = false)
public abstract class PcGuiMixin extends class_437 {
    protected PcGuiMixin(class_2561 title) {
        super(title);
    }

    @Unique
    private static final class_2960 INVENTORY_BUTTON_TEXTURE = class_2960.method_60655(CobblemonQuickItemSwitcher.MOD_ID, "textures/gui/pc_icon_inventory.png");

    @Inject(method = "method_25426()V", at = @At("HEAD"), remap = true)
    private void cobblemonQuickItemSwitcher$initHead(CallbackInfo ci) {
        if (PcInventoryOverlay.showInventory) {
            // This runs before PCGUI's own init body, so every position it derives from
            // field_22790 uses the reduced value.
            this.field_22790 -= PcInventoryOverlay.INV_HEIGHT_EXTRA;
        }
    }

    @Inject(method = "method_25426()V", at = @At("TAIL"), remap = true)
    private void cobblemonQuickItemSwitcher$initTail(CallbackInfo ci) {
        PCGUI self = (PCGUI) (Object) this;
        // The button sits at offset (234, 186) from the top-left corner of a 349×205 block centred
        // in the current, possibly reduced, screen size.
        int x = (self.field_22789 - 349) / 2;
        int y = (self.field_22790 - 205) / 2;
        IconButton toggleButton = new IconButton(
                x + 234,
                y + 186,
                20,
                20,
                INVENTORY_BUTTON_TEXTURE,
                null,
                null,
                "toggle_inventory",
                btn -> {
                    // The current box is saved before the re-init and set again afterwards.
                    int currentBox = self.getStorage().getBox();
                    PcInventoryOverlay.showInventory = !PcInventoryOverlay.showInventory;
                    ((IconButton) btn).setHighlighted(PcInventoryOverlay.showInventory);
                    // The height is read from class_310.method_1551().method_22683().method_4502()
                    // rather than from field_22790. While the panel is shown, field_22790 holds
                    // the reduced value.
                    int trueHeight = class_310.method_1551().method_22683().method_4502();
                    self.method_25423(class_310.method_1551(), self.field_22789, trueHeight);
                    self.getStorage().setBox(currentBox);
                }
        );
        // The initial highlight follows the static toggle, which survives re-init and new PC
        // screens.
        toggleButton.setHighlighted(PcInventoryOverlay.showInventory);
        this.method_37063(toggleButton);
    }

    @Inject(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("TAIL"), remap = true)
    private void cobblemonQuickItemSwitcher$renderTail(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // This runs after PCGUI draws, so the panel and cursor stack appear on top. It passes the
        // possibly reduced field_22790, which matches the layout from init.
        PcInventoryOverlay.render(context, this.field_22789, this.field_22790, mouseX, mouseY);
    }

    @Inject(method = "method_25402(DDI)Z", at = @At("HEAD"), cancellable = true, remap = true)
    private void cobblemonQuickItemSwitcher$mouseClickedHead(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        PCGUI self = (PCGUI) (Object) this;
        // While a storage slot is grabbed, the overlay is bypassed and PCGUI handles the click
        // itself.
        if (self.getStorage().getGrabbedSlot() != null) {
            return;
        }
        if (PcInventoryOverlay.mouseClicked(self.field_22789, self.field_22790, mouseX, mouseY, button)) {
            // Setting a return value cancels PCGUI's own handling, so a click on a panel slot does
            // not also reach the PC widgets.
            cir.setReturnValue(true);
        }
    }
}
