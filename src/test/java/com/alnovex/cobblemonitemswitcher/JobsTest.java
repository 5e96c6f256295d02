/*
 * Tests that drive a started host through text commands and check its text replies. Each test
 * places items in inventory slots and Pokémon in PC boxes or the party, opens the PC, clicks at
 * screen points, then compares the dumped state. The game function carries player-like actions,
 * while probe runs inside the host's class loader to send raw payloads that no ordinary click
 * would produce. Most tests first call openWithPanel, because the slot coordinates only hold while
 * the panel is shown.
 */
package com.alnovex.cobblemonitemswitcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.boot.Launch;

/**
 * Drives the stand-in host as a player would. With the panel shown (screen 400 x 214) main slot
 * row r, column c is at (117 + 18c, 213 + 18r), hotbar column c at (117 + 18c, 271), PC box slot s
 * at (115 + 25 (s % 6), 40 + 25 (s / 6)) and party slot p at (40, 40 + 28p).
 */
class JobsTest {
    /**
     * Host command channel: each apply runs one action line and returns the host's text reply for
     * it.
     */
    private Function<String, String> game;
    /**
     * Lives in the host's class loader; its apply either sends a payload or returns a decoded
     * payload as text.
     */
    private Function<String, String> probe;

    @BeforeEach
    @SuppressWarnings("unchecked")
    void start() throws Exception {
        game = Launch.start();
        // Loads Probe by name through the game's class loader, so it links against the classes
        // that loader defines rather than the test's copies. The cast only names Function, a type
        // both sides share.
        probe = (Function<String, String>) game.getClass().getClassLoader().loadClass(Probe.class.getName()).getConstructor().newInstance();
    }

    /**
     * Runs the actions in order and joins their replies, so one assertion can check a whole
     * sequence.
     */
    private String run(String... actions) {
        StringBuilder out = new StringBuilder();
        for (String action : actions) {
            out.append(game.apply(action));
        }
        return out.toString();
    }

    /**
     * Checks each part as a plain substring. The failure message carries the full output.
     */
    private static void assertHas(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), "missing \"" + part + "\" in:\n" + out);
        }
    }

    /**
     * The setup output is discarded. 259,233 is where the toggle sits while the panel is hidden,
     * so the returned text covers only opening the PC and showing the panel.
     */
    private String openWithPanel(String... setup) {
        run(setup);
        return run("open", "click 259 233");
    }

    @Test
    void serverStartLogsItsLine() throws Exception {
        // stderr is captured only around the start and restored in finally, so a failing start
        // does not leave later output swallowed.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Launch.start();
        } finally {
            System.setErr(err);
        }
        assertHas(log.toString(), "Initialized Cobblemon Quick Item Switcher");
    }

    @Test
    void toggleButtonShowsPanelAndKeepsBox() {
        assertHas(run("open", "show"), "screen: PC 400x300", "button toggle_inventory IconButton at 259,233 20x20\n");
        // Showing the panel re-inits the PC screen at a smaller height, and box 3 must survive
        // even though a fresh PCGUI init starts at box 0.
        assertHas(run("box 3", "click 259 233", "show"), "screen: PC 400x214", " box 3", "at 259,190 20x20 highlighted");
        assertHas(run("click 259 190", "show"), "screen: PC 400x300", "at 259,233 20x20\n");
    }

    @Test
    void panelDrawsSlotsHoverTooltipAndCarriedStack() {
        openWithPanel("put 9 potion 3", "put 4 stone 1", "pc 0 0 Eevee");
        // The mouse at 120,215 lies inside slot 9's 16x16 square from 117,213, so the frame
        // expects slot 9's highlight and tooltip. The single stone draws no count.
        String frame = run("frame 120 215");
        assertHas(frame, "texture minecraft:textures/gui/container/inventory.png (0,80 176x86) at 109,209",
                "item potion at 117,213", "count 3 at 117,213", "fill 16x16 color 80ffffff at 117,213",
                "item stone at 189,271", "tooltip potion at 120,215");
        assertFalse(frame.contains("count 1"), frame);
        run("click 120 215");
        // The carried stack is drawn 8 pixels up and left of the mouse (300,100 gives 292,92) at z
        // 600, with no tooltip while carrying.
        frame = run("frame 300 100");
        assertHas(frame, "item potion at 292,92 z 600", "count 3 at 292,92 z 600");
        assertFalse(frame.contains("tooltip"), frame);
        // Hiding the panel still draws the carried stack: 10,10 gives 2,2.
        assertHas(run("click 259 190", "frame 10 10"), "item potion at 2,2 z 600");
        // This shows the panel again, puts the potion back in slot 9 and grabs Eevee from box slot
        // 0. While a Pokémon is grabbed, the panel draws no highlight, tooltip or carried stack
        // and refuses clicks.
        run("click 259 233", "click 120 215", "click 115 40");
        frame = run("frame 120 215");
        assertFalse(frame.contains("fill") || frame.contains("tooltip") || frame.contains("z 600"), frame);
        assertTrue(run("click 120 215").contains("not taken"));
    }

    @Test
    void leftClicksPickUpPlaceMergeAndSwap() {
        openWithPanel("put 9 potion 40", "put 10 potion 50", "put 0 stone 2");
        assertHas(run("click 117 213", "show"), "inventory: 0=2 stone 10=50 potion\n", "server cursor: 40 potion", "client cursor: 40 potion");
        // Slot 10 merges up to 64: 50 + 40 = 90 leaves 64 in the slot and 26 on the cursor.
        assertHas(run("click 135 213", "show"), "10=64 potion", "server cursor: 26 potion", "client cursor: 26 potion");
        // A full matching stack swaps instead: the slot keeps 26 and the cursor takes 64.
        assertHas(run("click 135 213", "show"), "10=26 potion", "server cursor: 64 potion");
        assertHas(run("click 117 271", "show"), "0=64 potion", "server cursor: 2 stone");
        assertHas(run("click 117 213", "show"), "9=2 stone", "server cursor: empty", "client cursor: empty");
    }

    @Test
    void rightClicksTakeHalfPlaceOneAndAddOne() {
        openWithPanel("put 20 potion 5", "put 3 stone 1", "put 4 potion 64");
        // 153,231 is row 1, column 2, which is slot 9 + 9 + 2 = 20. A right-click takes the larger
        // half of 5, carrying 3 and leaving 2.
        assertHas(run("click 153 231 1", "show"), "20=2 potion", "server cursor: 3 potion");
        assertHas(run("click 117 231 1", "show"), "18=1 potion", "server cursor: 2 potion");
        // On a matching slot a right-click adds one: 2 becomes 3 and the cursor drops from 2 to 1.
        assertHas(run("click 153 231 1", "show"), "20=3 potion", "server cursor: 1 potion");
        // A right-click changes neither a different item (hotbar 3) nor a full stack (hotbar 4).
        assertHas(run("click 171 271 1", "click 189 271 1", "show"), "3=1 stone 4=64 potion", "server cursor: 1 potion");
        assertHas(run("click 153 231 1", "show"), "20=4 potion", "server cursor: empty");
    }

    @Test
    void badSlotsBordersAndOtherButtonsChangeNothing() {
        openWithPanel("put 9 potion 3", "put 0 stone 2");
        // 116 is one pixel left of column 0, while 133 and 229 are one past its 16-pixel width and
        // height, so all three miss.
        assertHas(run("click 116 213", "click 133 213", "click 117 229"), "not taken\nclick not taken\nclick not taken");
        run("click 117 213");
        String before = run("show");
        // Button 2 is reported as taken but moves nothing.
        assertHas(run("click 117 271 2"), "click taken");
        // Slot indices 36 and -1 lie outside 0..35, so these raw clicks must leave the state
        // unchanged.
        probe.apply("click 36 0");
        probe.apply("click -1 0");
        assertEquals(before, run("show"));
    }

    @Test
    void rightClickOnPokemonGivesTakesAndSwaps() {
        openWithPanel("put 9 potion 1", "pc 0 0 Eevee", "party 0 Pikachu leftovers");
        // 115,40 is box slot 0: a right-click with one potion gives it to Eevee and empties the
        // cursor.
        assertHas(run("click 117 213", "click 115 40 1", "show"), "pc 0 0: Eevee holding 1 potion", "server cursor: empty");
        // With an empty cursor, a right-click on party slot 0 (40,40) takes the held item onto
        // both cursors.
        assertHas(run("click 40 40 1", "show"), "party 0: Pikachu holding empty", "server cursor: 1 leftovers", "client cursor: 1 leftovers");
        assertHas(run("click 115 40 1", "show"), "Eevee holding 1 leftovers", "server cursor: 1 potion");
    }

    @Test
    void heldItemRulesRefuseAndKeepTheRest() {
        openWithPanel("put 9 stone 1", "put 10 potion 3", "put 11 berry 1", "pc 0 0 Eevee", "party 0 Pikachu leftovers", "blacklist stone");
        // The blacklisted stone is refused by both Pokémon, and Pikachu keeps its leftovers.
        assertHas(run("click 117 213", "click 115 40 1", "click 40 40 1", "show"), "Eevee holding empty", "Pikachu holding 1 leftovers", "server cursor: 1 stone");
        // With three potions carried, Pikachu keeps its leftovers and the cursor keeps 3. Yet
        // Eevee, holding nothing, takes one of the three in the next step, leaving 2.
        assertHas(run("click 117 213", "click 135 213", "click 40 40 1", "show"), "Pikachu holding 1 leftovers", "server cursor: 3 potion");
        assertHas(run("click 115 40 1", "show"), "Eevee holding 1 potion", "server cursor: 2 potion");
        run("click 135 213", "whitelist berry", "pc 0 1 Mew");
        // Once berry is whitelisted, the potion is refused for Mew (box slot 1, at 140,40), while
        // the berry from slot 11 is accepted next.
        assertHas(run("click 135 213", "click 140 40 1", "show"), "Mew holding empty", "server cursor: 2 potion");
        assertHas(run("click 135 213", "click 153 213", "click 140 40 1", "show"), "Mew holding 1 berry", "server cursor: empty");
        // The probe sends the UUID of slot 0 of the box (or party) it names.
        probe.apply("swap 0 0 wrong");
        // Slot 30 is past a box's 0..29, and party slot 6 is past 0..5.
        probe.apply("swap 0 30");
        probe.apply("swap -1 6");
        run("close");
        // Sent with the right UUID but after the PC is closed, and still expected to change
        // nothing.
        probe.apply("swap 0 0");
        assertHas(run("show"), "Eevee holding 1 potion", "Pikachu holding 1 leftovers", "server cursor: empty");
    }

    @Test
    void pcSlotClicksAreBlockedWhileCarrying() {
        openWithPanel("put 9 potion 1", "pc 0 0 Eevee");
        // While a potion is carried, a left-click on Eevee must not grab it. After the potion is
        // put back, the same click does.
        assertFalse(run("click 117 213", "click 115 40", "show").contains("grabbed"));
        assertHas(run("click 117 213", "click 115 40", "show"), "grabbed Eevee");
    }

    @Test
    void closingThePcReturnsTheCarriedItem() {
        openWithPanel("put 9 potion 5", "put 1 potion 62");
        // The 5 potions first top up slot 1 from 62 to 64, then the other 3 go to empty slot 0,
        // not back to slot 9. Hiding the panel before closing must not change this.
        assertHas(run("click 117 213", "click 259 190", "close", "show"), "inventory: 0=3 potion 1=64 potion\n", "server cursor: empty", "client cursor: empty", "dropped: []");
    }

    @Test
    void returnWithAFullInventoryDropsTheRest() {
        for (int slot = 0; slot < 36; slot++) {
            run("put " + slot + " stone 64");
        }
        openWithPanel("put 9 potion 5");
        // Slot 9 is refilled while the potion is carried, so nothing has room and all 5 potions
        // are dropped on close.
        assertHas(run("click 117 213", "put 9 stone 64", "close", "show"), "server cursor: empty", "dropped: [5 potion]");
    }

    @Test
    void disconnectReturnsTheCursorItem() {
        openWithPanel("put 9 potion 5");
        // The carried stack lands in the first empty slot, 0.
        assertHas(run("click 117 213", "disconnect", "show"), "inventory: 0=5 potion", "server cursor: empty", "dropped: []");
    }

    @Test
    void deathDropsTheCursorItem() {
        openWithPanel("put 9 potion 5");
        assertHas(run("click 117 213", "die", "show"), "inventory:\n", "server cursor: empty", "dropped: [5 potion]");
    }

    @Test
    void cursorStackSurvivesTheSyncPayload() {
        // Round-trips a stack through the S2C codec, and empty must come back empty.
        assertEquals("PcCursorSyncPayload[cursorStack=7 potion]", probe.apply("7 potion"));
        assertEquals("PcCursorSyncPayload[cursorStack=empty]", probe.apply("empty"));
    }
}
