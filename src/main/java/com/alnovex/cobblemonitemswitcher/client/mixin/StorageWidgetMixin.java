/*
 * Mixin into StorageWidget that adds two click behaviours. A right click over an occupied box or
 * party slot sends a held-item swap request carrying the Pokemon's UUID and its position, with box
 * −1 for party slots. A normal storage-slot click is cancelled while the cursor carries a stack.
 * Both hooks step aside when the reflective box-list check reports open. The right-click hook also
 * steps aside while PCGUI has a grabbed slot.
 */
package com.alnovex.cobblemonitemswitcher.client.mixin;

import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.PartyStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;
import com.alnovex.cobblemonitemswitcher.client.PcItemCursorState;
import com.alnovex.cobblemonitemswitcher.net.payload.PcSwapHeldItemPayload;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_4185;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = StorageWidget.class, remap = false)
public abstract class StorageWidgetMixin {
    /**
     * These shadowed lists of the target widget's slots are read directly to hit-test the right
     * click.
     */
    @Shadow @Final private ArrayList<BoxStorageSlot> boxSlots;
    @Shadow @Final private ArrayList<PartyStorageSlot> partySlots;

    @Inject(method = "method_25402(DDI)Z", at = @At("HEAD"), cancellable = true, remap = true)
    private void cobblemonQuickItemSwitcher$rightClickHeldItem(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // In GLFW numbering, button 1 is the right mouse button. Every other button falls through
        // to StorageWidget unchanged.
        if (button != 1) {
            return;
        }

        if (cobblemonQuickItemSwitcher$isMoreCobblemonTweaksBoxListOpen()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1755 instanceof PCGUI pcgui && pcgui.getStorage().getGrabbedSlot() != null) {
            return;
        }

        // Box slots are checked before party slots, using mouse coordinates truncated to int. The
        // first hovered occupied slot wins, and the click is consumed so the widget's own handling
        // is skipped.
        for (BoxStorageSlot slot : this.boxSlots) {
            if (slot.isHovered((int) mouseX, (int) mouseY) && slot.getPokemon() != null) {
                PCPosition position = slot.getPosition();
                ClientPlayNetworking.send(new PcSwapHeldItemPayload(
                        slot.getPokemon().getUuid(),
                        position.getBox(),
                        position.getSlot()
                ));
                cir.setReturnValue(true);
                return;
            }
        }

        for (PartyStorageSlot slot : this.partySlots) {
            if (slot.isHovered((int) mouseX, (int) mouseY) && slot.getPokemon() != null) {
                PartyPosition position = slot.getPosition();
                // Party slots send −1 as the box. That value sets them apart from box slots, which
                // carry PCPosition's box index.
                ClientPlayNetworking.send(new PcSwapHeldItemPayload(
                        slot.getPokemon().getUuid(),
                        -1,
                        position.getSlot()
                ));
                cir.setReturnValue(true);
                return;
            }
        }
    }

    @Inject(method = "onStorageSlotClicked(Lnet/minecraft/class_4185;)V", at = @At("HEAD"), cancellable = true)
    private void cobblemonQuickItemSwitcher$onStorageSlotClicked(class_4185 button, CallbackInfo ci) {
        if (cobblemonQuickItemSwitcher$isMoreCobblemonTweaksBoxListOpen()) {
            return;
        }

        // While a stack is carried, the widget's own slot-click handling is skipped entirely. With
        // nothing carried, it runs as usual.
        if (PcItemCursorState.hasCarriedStack()) {
            ci.cancel();
        }
    }

    /**
     * Looks up a public no-argument method with this name on the runtime class. Any lookup or
     * invocation failure, or a result that is not a Boolean, counts as closed. The reflection runs
     * on every call, so once per handled click.
     */
    private boolean cobblemonQuickItemSwitcher$isMoreCobblemonTweaksBoxListOpen() {
        try {
            Object result = this.getClass()
                    .getMethod("moreCobblemonTweaks$isBoxListOpen")
                    .invoke(this);
            return result instanceof Boolean open && open;
        } catch (ReflectiveOperationException | LinkageError ignored) {
            return false;
        }
    }
}
