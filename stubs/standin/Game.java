// Stand-in for Minecraft with Cobblemon in single player (host part, not served here): carries out a
// player's actions, typed one a line, on the stand-in client and server, and reports what happened.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.alnovex.cobblemonitemswitcher.client.PcItemCursorState;
import com.alnovex.cobblemonitemswitcher.net.ServerPcCursorStore;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.pc.link.PCLinkManager;
import com.cobblemon.mod.common.api.tags.CobblemonItemTags;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Game implements Function<String, String> {
    private static final String HELP = "actions: put SLOT ITEM COUNT | pc BOX SLOT SPECIES [ITEM] | party SLOT SPECIES [ITEM]"
            + " | blacklist ITEM | whitelist ITEM | open | box N | click X Y [BUTTON] | frame X Y | close | disconnect | die | show\n";

    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = new class_310(server);
    private final class_3222 player = server.player;
    private final PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
    private final PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(player);
    private final List<String> out = new ArrayList<>();

    @Override
    public String apply(String line) {
        out.clear();
        String[] words = line.trim().split("\\s+");
        try {
            act(words);
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        return out.isEmpty() ? "" : String.join("\n", out) + "\n";
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "put" -> player.method_31548().method_5447(number(words, 1), stack(words[2], number(words, 3)));
            case "pc" -> pc.set(new PCPosition(number(words, 1), number(words, 2)), pokemon(words, 3));
            case "party" -> party.set(number(words, 1), pokemon(words, 2));
            case "blacklist" -> class_7923.field_41178.addToTag(CobblemonItemTags.BLACKLISTED_ITEMS_TO_HOLD, class_7923.item(words[1]));
            case "whitelist" -> class_7923.field_41178.addToTag(CobblemonItemTags.WHITELISTED_ITEMS_TO_HOLD, class_7923.item(words[1]));
            case "open" -> {
                PCLinkManager.INSTANCE.addLink(player, pc);
                client.setScreen(new PCGUI(pc, party));
            }
            case "box" -> pcScreen().getStorage().setBox(number(words, 1));
            case "click" -> out.add(pcScreen().method_25402(number(words, 1), number(words, 2), words.length > 3 ? number(words, 3) : 0)
                    ? "click taken" : "click not taken");
            case "frame" -> pcScreen().method_25394(new class_332(out::add), number(words, 1), number(words, 2), 0);
            case "close" -> {
                client.setScreen(null);
                PCLinkManager.INSTANCE.removeLink(player);
            }
            // Only the listeners run, and the player keeps its inventory and stays in place,
            // whereas a real disconnect also removes the player from the world.
            case "disconnect" -> ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(new class_3244(player), server));
            // Only the listeners run, so the inventory is neither dropped nor cleared, unlike a
            // real death without keepInventory; whatever the listeners do is all that changes.
            case "die" -> ServerLivingEntityEvents.AFTER_DEATH.listeners().forEach(listener -> listener.afterDeath(player, new class_1282("generic")));
            case "show" -> show();
            default -> out.add(HELP);
        }
    }

    private void show() {
        class_1661 inventory = player.method_31548();
        StringBuilder slots = new StringBuilder("inventory:");
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            if (!inventory.method_5438(i).method_7960()) {
                slots.append(' ').append(i).append('=').append(inventory.method_5438(i));
            }
        }
        out.add(slots.toString());
        out.add("server cursor: " + ServerPcCursorStore.get(player));
        out.add("client cursor: " + PcItemCursorState.getCarriedStack());
        for (int slot = 0; slot < party.size(); slot++) {
            if (party.get(slot) != null) {
                out.add("party " + slot + ": " + party.get(slot));
            }
        }
        for (int box = 0; box < PCStore.BOXES; box++) {
            for (int slot = 0; slot < PCStore.SLOTS_PER_BOX; slot++) {
                Pokemon pokemon = pc.get(new PCPosition(box, slot));
                if (pokemon != null) {
                    out.add("pc " + box + " " + slot + ": " + pokemon);
                }
            }
        }
        out.add("dropped: " + player.dropped);
        if (client.field_1755 instanceof PCGUI screen) {
            out.add("screen: PC " + screen.field_22789 + "x" + screen.field_22790);
            for (class_339 child : screen.children()) {
                out.add(" " + child.describe());
            }
        } else {
            out.add("screen: none");
        }
    }

    private PCGUI pcScreen() {
        if (client.field_1755 instanceof PCGUI screen) {
            return screen;
        }
        throw new IllegalStateException("the PC is not open");
    }

    private static int number(String[] words, int index) {
        return Integer.parseInt(words[index]);
    }

    private static class_1799 stack(String item, int count) {
        return new class_1799(class_7923.item(item), count);
    }

    private static Pokemon pokemon(String[] words, int index) {
        Pokemon pokemon = new Pokemon(words[index]);
        if (words.length > index + 1) {
            pokemon.swapHeldItem(stack(words[index + 1], 1), false, false);
        }
        return pokemon;
    }
}
