/*
 * Draws a player-inventory panel under PCGUI and turns clicks on its slots into inventory indices
 * sent to the server. render runs after PCGUI draws. With the panel hidden it only draws the
 * locally carried stack at the cursor. With the panel shown it blits a 176×86 crop of
 * inventory.png, draws 27 main-grid slots and 9 hotbar slots with a hover highlight, and shows a
 * tooltip. mouseClicked relies on slotAt, which repeats the drawing geometry, so any layout
 * constant must stay valid for both paths. While PCGUI has a grabbed storage slot, neither hover
 * nor the cursor stack is drawn.
 */
package com.alnovex.cobblemonitemswitcher.client;

import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.alnovex.cobblemonitemswitcher.net.payload.PcInventoryClickPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class PcInventoryOverlay {
    private static final class_2960 INVENTORY_TEXTURE = class_2960.method_60656("textures/gui/container/inventory.png");
    /**
     * The panel is the 176×86 region of the texture whose top-left corner is at (0, 80).
     */
    private static final int TEXTURE_CROP_X = 0;
    private static final int TEXTURE_CROP_Y = 80;
    private static final int PANEL_WIDTH = 176;
    private static final int PANEL_HEIGHT = 86;

    /**
     * Slots repeat every 18 pixels. The inner 16-pixel square, inset by 1, is both the highlight
     * area and the click area, so the 2-pixel border between neighbouring squares hits nothing.
     */
    private static final int SLOT_SIZE = 18;
    private static final int SLOT_INNER_SIZE = 16;
    private static final int SLOT_INNER_OFFSET = 1;

    private static final int SLOTS_COLS = 9;
    private static final int MAIN_ROWS = 3;
    /**
     * The main grid covers inventory indices 9 to 35 (9 + 3×9 − 1). The hotbar uses 0 to 8, equal
     * to its column.
     */
    private static final int MAIN_SLOT_START = 9;

    private static final int GRID_OFFSET_X = 7;
    private static final int GRID_OFFSET_Y = 3;
    /**
     * The hotbar row starts 61 pixels below the panel top, while the first main row starts 3
     * pixels below it. The two rows of hit areas therefore never overlap.
     */
    private static final int HOTBAR_OFFSET_Y = 61;

    private static final int PANEL_GAP = 0;
    private static final int CURSOR_ITEM_OFFSET = 8;
    /**
     * This Z translation lifts the cursor stack above the rest of the screen while it is drawn.
     */
    private static final float CURSOR_ITEM_Z = 600.0F;
    /**
     * The alpha byte is 0x80, so the hover fill is half-transparent white.
     */
    private static final int HOVER_COLOR = 0x80FFFFFF;

    /**
     * A mutable static toggle, flipped by the PC toggle button and read by PcGuiMixin at init.
     * Because it is static, it carries over to later PC screens.
     */
    public static boolean showInventory = false;
    /**
     * The amount PcGuiMixin subtracts from the screen height so that the PC layout leaves room for
     * this panel.
     */
    public static final int INV_HEIGHT_EXTRA = PANEL_HEIGHT;

    private PcInventoryOverlay() {
    }

    /**
     * Centres the 176-wide panel, then shifts it 3 pixels left. For example, a width of 480 gives
     * (480 − 176) / 2 − 3 = 149.
     */
    public static int left(int screenWidth) {
        return ((screenWidth - PANEL_WIDTH) / 2) - 3;
    }

    /**
     * Puts the panel directly under a 205-tall block centred in the given height, since PANEL_GAP
     * is 0. For example, a height of 400 gives guiTop 97 and a panel top of 302. PcGuiMixin passes
     * the height already reduced by INV_HEIGHT_EXTRA.
     */
    public static int top(int screenHeight) {
        int guiTop = (screenHeight - 205) / 2;
        return guiTop + 205 + PANEL_GAP;
    }

    public static void render(class_332 graphics, int screenWidth, int screenHeight, int mouseX, int mouseY) {
        class_310 minecraft = class_310.method_1551();
        // Without a player there is no inventory to read, so nothing at all is drawn, not even the
        // carried stack.
        if (minecraft.field_1724 == null) {
            return;
        }

        boolean hasGrabbedStorageSlot = minecraft.field_1755 instanceof PCGUI pcgui && pcgui.getStorage().getGrabbedSlot() != null;

        // With the panel hidden, the carried stack is still drawn at the pointer, except while a
        // storage slot is grabbed.
        if (!showInventory) {
            if (!hasGrabbedStorageSlot) {
                renderCarriedStack(graphics, minecraft, mouseX, mouseY);
            }
            return;
        }

        int left = left(screenWidth);
        int top = top(screenHeight);
        class_1661 inventory = minecraft.field_1724.method_31548();
        graphics.method_25302(INVENTORY_TEXTURE, left, top, TEXTURE_CROP_X, TEXTURE_CROP_Y, PANEL_WIDTH, PANEL_HEIGHT);

        // While a slot is grabbed, the grids get mouse coordinates −1 and interactive false. No
        // slot is highlighted, no tooltip appears, and the carried stack is not drawn.
        if (hasGrabbedStorageSlot) {
            renderMainGrid(graphics, inventory, left, top, -1, -1, false);
            renderHotbar(graphics, inventory, left, top, -1, -1, false);
            return;
        }

        class_1799 hoveredStack = class_1799.field_8037;
        class_1799 fromMain = renderMainGrid(graphics, inventory, left, top, mouseX, mouseY, true);
        class_1799 fromHotbar = renderHotbar(graphics, inventory, left, top, mouseX, mouseY, true);
        // The hotbar result is applied last, so it would win if both grids returned a stack, but
        // their hit areas are disjoint.
        if (fromMain != null) {
            hoveredStack = fromMain;
        }
        if (fromHotbar != null) {
            hoveredStack = fromHotbar;
        }

        // renderCarriedStack always runs here. The tooltip is shown only when that call drew
        // nothing, so a carried stack hides tooltips.
        if (!renderCarriedStack(graphics, minecraft, mouseX, mouseY) && !hoveredStack.method_7960()) {
            graphics.method_51446(minecraft.field_1772, hoveredStack, mouseX, mouseY);
        }
    }

    /**
     * Draws the carried stack with its 16-pixel icon centred on the pointer (offset 8). The
     * push/pop pair keeps the Z translation from leaking into later drawing. The result tells
     * render whether anything was drawn.
     */
    private static boolean renderCarriedStack(class_332 graphics, class_310 minecraft, int mouseX, int mouseY) {
        class_1799 carried = PcItemCursorState.getCarriedStack();
        if (carried.method_7960()) {
            return false;
        }

        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0, 0, CURSOR_ITEM_Z);
        graphics.method_51427(carried, mouseX - CURSOR_ITEM_OFFSET, mouseY - CURSOR_ITEM_OFFSET);
        graphics.method_51431(minecraft.field_1772, carried, mouseX - CURSOR_ITEM_OFFSET, mouseY - CURSOR_ITEM_OFFSET);
        graphics.method_51448().method_22909();
        return true;
    }

    /**
     * Slots run in row-major order. For example, row 1, column 2 is index 9 + 9 + 2 = 20, drawn at
     * (left + 7 + 36, top + 3 + 18). The method returns the hovered non-empty stack, or null.
     */
    private static class_1799 renderMainGrid(class_332 graphics, class_1661 inventory, int left, int top, int mouseX, int mouseY, boolean interactive) {
        class_1799 hovered = null;
        for (int row = 0; row < MAIN_ROWS; row++) {
            for (int col = 0; col < SLOTS_COLS; col++) {
                int slotIndex = MAIN_SLOT_START + row * SLOTS_COLS + col;
                int x = left + GRID_OFFSET_X + col * SLOT_SIZE;
                int y = top + GRID_OFFSET_Y + row * SLOT_SIZE;
                class_1799 stack = renderSlot(graphics, inventory, slotIndex, x, y, mouseX, mouseY, interactive);
                if (stack != null) {
                    hovered = stack;
                }
            }
        }
        return hovered;
    }

    private static class_1799 renderHotbar(class_332 graphics, class_1661 inventory, int left, int top, int mouseX, int mouseY, boolean interactive) {
        class_1799 hovered = null;
        int hotbarY = top + HOTBAR_OFFSET_Y;
        for (int col = 0; col < SLOTS_COLS; col++) {
            int x = left + GRID_OFFSET_X + col * SLOT_SIZE;
            class_1799 stack = renderSlot(graphics, inventory, col, x, hotbarY, mouseX, mouseY, interactive);
            if (stack != null) {
                hovered = stack;
            }
        }
        return hovered;
    }

    /**
     * The highlight is drawn before the item, so it sits beneath the item. A hovered slot whose
     * stack passes the method_7960 check is still highlighted, but it returns null, so no tooltip
     * appears.
     */
    private static class_1799 renderSlot(class_332 graphics, class_1661 inventory, int slotIndex, int x, int y, int mouseX, int mouseY, boolean interactive) {
        class_310 minecraft = class_310.method_1551();
        int innerX = x + SLOT_INNER_OFFSET;
        int innerY = y + SLOT_INNER_OFFSET;

        boolean hovered = interactive && isInside(mouseX, mouseY, innerX, innerY, SLOT_INNER_SIZE, SLOT_INNER_SIZE);
        if (hovered) {
            graphics.method_25294(innerX, innerY, innerX + SLOT_INNER_SIZE, innerY + SLOT_INNER_SIZE, HOVER_COLOR);
        }

        class_1799 stack = inventory.method_5438(slotIndex);
        if (!stack.method_7960()) {
            graphics.method_51427(stack, innerX, innerY);
            graphics.method_51431(minecraft.field_1772, stack, innerX, innerY);
            if (hovered) {
                return stack;
            }
        }
        return null;
    }

    public static boolean mouseClicked(int screenWidth, int screenHeight, double mouseX, double mouseY, int button) {
        if (!showInventory) {
            return false;
        }

        int slot = slotAt(screenWidth, screenHeight, mouseX, mouseY);
        if (slot < 0) {
            return false;
        }

        // Nothing in the local inventory changes here. Only the raw slot index (0–35) and the
        // mouse button are sent, and true consumes the click.
        ClientPlayNetworking.send(new PcInventoryClickPayload(slot, button));
        return true;
    }

    /**
     * Hit-tests the same inner squares that renderMainGrid and renderHotbar draw. It returns −1
     * for borders, gaps and anything outside the grids, which makes mouseClicked return false and
     * leaves the click to PCGUI.
     */
    private static int slotAt(int screenWidth, int screenHeight, double mouseX, double mouseY) {
        int left = left(screenWidth);
        int top = top(screenHeight);

        for (int row = 0; row < MAIN_ROWS; row++) {
            for (int col = 0; col < SLOTS_COLS; col++) {
                int x = left + GRID_OFFSET_X + col * SLOT_SIZE + SLOT_INNER_OFFSET;
                int y = top + GRID_OFFSET_Y + row * SLOT_SIZE + SLOT_INNER_OFFSET;
                if (isInside(mouseX, mouseY, x, y, SLOT_INNER_SIZE, SLOT_INNER_SIZE)) {
                    return MAIN_SLOT_START + row * SLOTS_COLS + col;
                }
            }
        }

        int hotbarY = top + HOTBAR_OFFSET_Y;
        for (int col = 0; col < SLOTS_COLS; col++) {
            int x = left + GRID_OFFSET_X + col * SLOT_SIZE + SLOT_INNER_OFFSET;
            int y = hotbarY + SLOT_INNER_OFFSET;
            if (isInside(mouseX, mouseY, x, y, SLOT_INNER_SIZE, SLOT_INNER_SIZE)) {
                return col;
            }
        }
        return -1;
    }

    private static boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // The bounds are half-open, so x + width is excluded and two adjacent 16-pixel squares can
        // never both match.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
