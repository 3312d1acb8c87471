/*
 * Keeps up to three followed quest ids in a State object saved as JSON in the config folder, and
 * draws them as HUD boxes while no screen is open. A tick handler checks the followed quests every
 * ten ticks after a sixty-tick warm-up. When one becomes done, the handler plays a sound, keeps
 * the quest shown through the finished countdown, then swaps in the next open quest. The chapter
 * list is shared with JournalScreen through load, which tick calls itself if the book was never
 * opened.
 */
package com.renretra.emberwild.client;

import com.renretra.emberwild.Emberwild;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;

/** The on-screen quest tracker. Clicking a quest in the book follows it here; a
 *  finished quest stays shown as done for a moment, then is replaced by the next
 *  open quest, preferring its own chapter. With the guide on, an empty tracker
 *  picks a quest by itself. */
public final class Tracker {

    private Tracker() {}

    /** Persisted between sessions as a small JSON file. */
    public static final class State {
        /**
         * When true, tick fills an empty list with the first open quest on its own.
         */
        public boolean guide = true;
        public List<String> quests = new ArrayList<>();
    }

    public static State state = new State();

    /** The journal's content, shared by the book and the tracker. */
    private static List<JournalScreen.Chapter> chapters = List.of();

    /**
     * Maps a quest id to its remaining display ticks once it has finished; cleared whenever the
     * player leaves the world.
     */
    private static final Map<String, Integer> finished = new HashMap<>();
    private static final int SHOWN_DONE = 100;
    /**
     * Client ticks spent in a world, reset to 0 outside one; both tick and draw wait until it
     * reaches 60.
     */
    private static int age;
    static final int MAX = 3;
    static final int W = 132;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("emberwild-tracker.json");
    }

    static void init() {
        try {
            if (Files.exists(file())) {
                // On a read or parse failure the defaults stay; the null checks below cover a file
                // that parses to null or holds a null list.
                state = new Gson().fromJson(Files.readString(file()), State.class);
            }
        } catch (Exception e) {
            System.err.println("[Journey Book] Could not read " + file() + ": " + e);
        }
        if (state == null) state = new State();
        if (state.quests == null) state.quests = new ArrayList<>();

        ClientTickEvents.END_CLIENT_TICK.register(Tracker::tick);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(Emberwild.ID, "tracker"),
                (g, delta) -> draw(g));
    }

    private static void save() {
        try {
            Files.writeString(file(),
                    new GsonBuilder().setPrettyPrinting().create().toJson(state));
        } catch (Exception e) {
            System.err.println("[Journey Book] Could not save " + file() + ": " + e);
        }
    }

    static List<JournalScreen.Chapter> load(Minecraft mc) {
        try (Reader reader = mc.getResourceManager().openAsReader(JournalScreen.DATA)) {
            // Also stored in the static field, so quest and next see the same chapters the book
            // shows.
            chapters = List.of(new Gson().fromJson(reader, JournalScreen.Chapter[].class));
        } catch (Exception e) {
            // Any failure yields one empty placeholder chapter, so the book still has a chapter to
            // select.
            chapters = List.of(new JournalScreen.Chapter("Missing journal.json", "minecraft:barrier", List.of()));
        }
        return chapters;
    }

    static boolean done(Minecraft mc, JournalScreen.Quest quest) {
        if (mc.getConnection() == null) return false;
        ClientAdvancements advancements = mc.getConnection().getAdvancements();
        AdvancementHolder holder =
                advancements.get(Identifier.parse(quest.id()));
        AdvancementProgress progress =
                holder == null ? null : advancements.progress().get(holder);
        return progress != null && progress.isDone();
    }

    /** Whether the client has received this quest's advancement. */
    static boolean known(Minecraft mc, JournalScreen.Quest quest) {
        return mc.getConnection() != null
                && mc.getConnection().getAdvancements().get(Identifier.parse(quest.id())) != null;
    }

    static JournalScreen.Quest quest(String id) {
        for (JournalScreen.Chapter c : chapters)
            for (JournalScreen.Quest q : c.quests())
                if (q.id().equals(id)) return q;
        return null;
    }

    static boolean follows(JournalScreen.Quest q) {
        return state.quests.contains(q.id());
    }

    public static void toggle(JournalScreen.Quest q) {
        // Unfollowing the last quest turns the guide off so tick does not pick a new one at once;
        // following any quest turns it back on.
        if (state.quests.remove(q.id())) {
            if (state.quests.isEmpty()) state.guide = false;
        } else {
            // A fourth quest pushes out the oldest one at the front.
            if (state.quests.size() >= MAX) state.quests.remove(0);
            state.quests.add(q.id());
            state.guide = true;
        }
        save();
    }

    /** The next open quest after {@code after} in its chapter, else the first open quest anywhere. */
    static JournalScreen.Quest next(Minecraft mc, JournalScreen.Quest after) {
        for (JournalScreen.Chapter c : chapters) {
            int i = after == null ? -1 : c.quests().indexOf(after);
            if (i < 0) continue;
            // Walks the rest of the chapter from just after the quest, wrapping round: with four
            // quests and i = 2 it tries 3, 0, then 1.
            for (int k = 1; k < c.quests().size(); k++) {
                JournalScreen.Quest q = c.quests().get((i + k) % c.quests().size());
                if (open(mc, q)) return q;
            }
        }
        for (JournalScreen.Chapter c : chapters)
            for (JournalScreen.Quest q : c.quests())
                if (open(mc, q)) return q;
        return null;
    }

    private static boolean open(Minecraft mc, JournalScreen.Quest q) {
        // Followed quests are excluded, so a replacement is never already in the list, including
        // the quest being replaced.
        return !follows(q) && known(mc, q) && !done(mc, q);
    }

    private static void tick(Minecraft mc) {
        if (mc.player == null || mc.level == null) {
            finished.clear();
            age = 0;
            return;
        }
        if (++age < 60) return;
        // Loads chapters here if the book has not been opened yet, since quest and next need them.
        if (chapters.isEmpty()) load(mc);
        if (age % 10 != 0) return;

        boolean changed = false;
        // Iterates a copy because the loop removes and replaces ids in state.quests.
        for (String id : new ArrayList<>(state.quests)) {
            JournalScreen.Quest q = quest(id);
            if (q == null) { changed |= state.quests.remove(id); continue; }
            if (!known(mc, q) || !done(mc, q)) continue;

            Integer left = finished.get(id);
            // The first check after completion starts the countdown at 100 and plays the sound.
            // Each later check, every ten ticks, takes off 10, so the quest stays up for ten more
            // checks before it is replaced.
            if (left == null) {
                finished.put(id, SHOWN_DONE);
                mc.getSoundManager().play(
                        SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.7F));
            } else if (left > 10) {
                finished.put(id, left - 10);
            } else {
                finished.remove(id);
                JournalScreen.Quest n = next(mc, q);
                // The replacement takes the finished quest's slot, keeping the order of the
                // others.
                if (n != null) state.quests.set(state.quests.indexOf(id), n.id());
                else state.quests.remove(id);
                changed = true;
            }
        }
        if (state.guide && state.quests.isEmpty()) {
            JournalScreen.Quest n = next(mc, null);
            // With the guide on and nothing followed, the first open quest across all chapters is
            // added.
            if (n != null) changed |= state.quests.add(n.id());
        }
        if (changed) save();
    }

    private static void draw(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        if (state.quests.isEmpty() || mc.player == null
                || mc.gui.screen() != null || age < 60) return;

        Font font = mc.font;
        int x = 4, y = g.guiHeight() / 3;
        boolean first = true;
        for (String id : state.quests) {
            JournalScreen.Quest q = quest(id);
            // Unknown quests are skipped before first is cleared, so the first quest actually
            // shown is the one that gets its text.
            if (q == null || !known(mc, q)) continue;
            // A quest still counting down in finished shows as done.
            boolean ok = finished.containsKey(id) || done(mc, q);
            // Only the first quest and finished ones show their text.
            List<FormattedCharSequence> lines = !ok && !first ? List.of()
                    : font.split(Component.literal(ok ? "Done! " + q.reward() : q.text()), W - 10);
            first = false;
            int shown = Math.min(5, lines.size());
            // The box is 18 tall for a title alone, otherwise 21 plus 9 per line with at most five
            // lines: three lines give 48, and the next box starts 52 pixels lower.
            int h = shown == 0 ? 18 : 21 + shown * 9;

            g.fill(x, y, x + W, y + h, 0x90140E08);
            g.fill(x, y, x + 2, y + h, ok ? 0xFF7CE06A : 0xFFE0853A);
            g.item(JournalScreen.icon(q.icon()), x + 4, y + 1);
            g.text(font, font.plainSubstrByWidth(q.title(), W - 26), x + 23, y + 6,
                    ok ? 0xFF9AF2B8 : 0xFFFFD08A, true);
            for (int i = 0; i < shown; i++)
                g.text(font, lines.get(i), x + 6, y + 18 + i * 9, 0xFFE8DCC8, false);
            y += h + 4;
        }
    }
}
