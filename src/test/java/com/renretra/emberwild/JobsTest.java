/*
 * Plays each feature of the mod from a fresh game through text commands and checks the printed
 * draw calls, sounds and files against exact strings. Click coordinates line up with what frames
 * print. The journal's quest rows are 20 pixels apart from y 85 (85, 105, 125 and so on). The
 * first two chapter tabs are at 120,80 and 120,100. The first HUD box's title is at 27,96.
 */
package com.renretra.emberwild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** One test a job of the mod, played through the launcher's commands. */
class JobsTest extends GameTest {
    /**
     * These commands tell the client of an advancement without finishing it; a grant command
     * finishes one.
     */
    private static final String STONE = "advancement minecraft:story/mine_stone";
    private static final String TOOLS = "advancement minecraft:story/upgrade_tools";

    @Test
    void journalIsListedAfterTheBookAndQuill() {
        // Expects the journal, stacking to 1, right after the book and quill and before another
        // vanilla item, so the mod's listener inserts rather than appends.
        assertShows(run("tab minecraft:tools_and_utilities"), "stacks to 64\nminecraft:writable_book \"item.minecraft.writable_book\""
                + " stacks to 64\nemberwild:journal \"Journey Book\" stacks to 1\nminecraft:");
    }

    @Test
    void usingTheJournalOpensTheBookOnTheClientOnly() {
        // The first use runs on a server-side level and must open nothing; the screen line must
        // come from the client-side use, printed before its result.
        assertEquals("server: SUCCESS\nscreen JournalScreen \"Journey Book\"\nclient: SUCCESS\n", run("join", "use"));
    }

    @Test
    void inventoriesGetAQuestsButtonThatOpensTheBook() {
        for (String inventory : new String[] {"inventory", "creative"}) {
            // The fill from 4,4 to 60,22 is the button's 56 by 18 bounds, so the click at 10,10
            // lands inside it; the last check expects no button once the journal has replaced the
            // inventory.
            assertShows(run(inventory, "frame"), "fill 4,4 to 60,22 #FF6F6F6F\ntext \"Quests\"");
            assertEquals("screen JournalScreen \"Journey Book\"\n", run("click 10 10"));
        }
        assertFalse(run("frame").contains("Quests"));
    }

    @Test
    void theBookShowsItsQuests() {
        // The release moves the mouse to 230,105, the second row, so the frame draws with the
        // pointer on Better Tools and shows its tooltip. The granted Hot Iron is expected in green
        // on the row texture from 0,272, while open rows use 0,252.
        String frame = run("join", STONE, "grant minecraft:story/smelt_iron", "use", "click 230 85", "release 230 105", "frame");
        assertShows(frame, "text \"Journey Book\" at 118,48", "text \"1 of 14 done\" at 118,58 #FF7A6442",
                "item minecraft:crafting_table at 108,78\ntext \"First Ste\" at 125,82 #FFFFF3D2\ntext \"1/8\" at 181,82",
                "text \"0/3\" at 181,101 #FF7A6442", "text \"First Steps\" at 258,51 #FFB3541E",
                "text \"Stone Age\" at 242,85 #FFB3541E", "at 218,99 size 146x20 from 0,252",
                "at 218,119 size 146x20 from 0,272\nitem minecraft:iron_ingot at 221,121\ntext \"Hot Iron\" at 242,125 #FF2F6A34",
                "text \"Iron Pick\" at 242,185", "blit emberwild:textures/gui/journal.png at 367,79 size 6x15 from 164,232",
                "text \"Click to follow on screen\"", "tooltip at 230,105: \"Better Tools\" #FFD08A | \"Make a stone pickaxe.\""
                        + " | \"\" | \"Reward: Faster mining\" #9AF2B8");
        assertFalse(frame.contains("Diamonds"));
    }

    @Test
    void switchingChaptersScrollsToTheTopAndIsKept() {
        assertShows(run("join", "use", "scroll -1", "click 120 100"), "sound minecraft:item.book.page_turn pitch 1.0");
        assertShows(run("click 120 80", "frame"), "text \"Stone Age\" at 242,85");
        // Homestead is chosen, the book closed and reopened, and it must still show Homestead with
        // no 6x15 scrollbar thumb.
        String homestead = run("click 120 100", "close", "use", "frame");
        assertShows(homestead, "text \"Homestead\" at 264,51 #FFB3541E", "text \"Point at a quest to read it\"");
        assertFalse(homestead.contains("size 6x15"));
        run("click 120 80");
    }

    @Test
    void wheelAndScrollbarMoveTheList() {
        run("join", "use", "release 10 10");
        assertShows(run("scroll -1", "frame"), "text \"Better Tools\" at 242,85");
        assertShows(run("click 369 190", "frame"), "text \"Hot Iron\" at 242,85");
        // After the click at 369,190 the drag to 230,85 carries a delta of -139,-105, which must
        // bring Stone Age back to the top row and hide the tooltip until the release.
        String dragging = run("drag 230 85", "frame");
        assertShows(dragging, "text \"Stone Age\" at 242,85", "text \"Point at a quest to read it\"");
        assertFalse(dragging.contains("tooltip"));
        assertShows(run("release 230 85 1", "frame"), "tooltip");
    }

    @Test
    void clickingAnOpenQuestFollowsOrUnfollowsIt() {
        run("join", STONE, "grant minecraft:story/smelt_iron", "use");
        assertEquals("sound minecraft:ui.button.click pitch 1.2\n", run("click 230 85"));
        assertShows(run("frame"), "text \"Stone Age\" at 242,85 #FFB3541E");
        // Row two is Better Tools, never announced, and row three is the finished Hot Iron; clicks
        // on either must print nothing.
        assertEquals("", run("click 230 105", "click 230 125"));
        run("click 230 85");
        assertShows(run("frame"), "text \"Stone Age\" at 242,85 #FF3A2A14");
    }

    @Test
    void theTrackerIsSavedAndReadBackAtStart() throws Exception {
        run("join", STONE, TOOLS, "use", "click 230 105");
        assertShows(Files.readString(dir.resolve("config/emberwild-tracker.json")), "\"minecraft:story/upgrade_tools\"");
        // Starting again on the same directory makes the follow come only from the saved file.
        start();
        String hud = run("join", STONE, TOOLS, "tick 60", "frame");
        assertShows(hud, "text \"Better Tools\" at 27,96");
        assertFalse(hud.contains("Stone Age"));
    }

    @Test
    void theTrackerDropsUnknownIdsPicksAQuestAndReplacesAFinishedOne() throws Exception {
        Path file = dir.resolve("config/emberwild-tracker.json");
        Files.writeString(file, "{\"guide\": true, \"quests\": [\"emberwild:gone\"]}");
        start();
        assertShows(run("join", STONE, TOOLS, "tick 60", "frame"), "text \"Stone Age\" at 27,96");
        assertFalse(Files.readString(file).contains("gone"));
        // The finished quest's sound must come within 10 ticks. The done text must still show
        // after 109 ticks, and the next quest must appear on the 110th.
        assertShows(run("grant minecraft:story/mine_stone", "tick 10"), "sound minecraft:entity.experience_orb.pickup pitch 0.7");
        assertShows(run("tick 99", "frame"), "text \"Done! Sturdier tools\"");
        assertShows(run("tick 1", "frame"), "text \"Better Tools\" at 27,96");
    }

    @Test
    void theTrackerDrawsABoxPerKnownFollowedQuest() {
        run("join", STONE, TOOLS, "use", "click 230 85", "click 230 105", "close", "tick 60");
        String hud = run("frame");
        // Two followed quests give two boxes 4 pixels apart: 4,90 to 136,156, then from 4,160.
        // Only the first box is expected to carry description text.
        assertShows(hud, "fill 4,90 to 136,156 #90140E08", "item minecraft:wooden_pickaxe at 8,91\ntext \"Stone Age\" at 27,96",
                "text \"Mine stone with a\" at 10,108", "text \"or into a hillside,\" at 10,144", "fill 4,160 to 136,178",
                "text \"Better Tools\" at 27,166");
        assertFalse(hud.contains("and keep a stack") || hud.contains("Make a stone") || run("inventory", "frame").contains("Stone Age"));
        hud = run("close", "leave", "join", TOOLS, "tick 60", "frame");
        assertShows(hud, "text \"Better Tools\" at 27,96", "text \"Make a stone\" at 10,108");
        assertFalse(hud.contains("Stone Age"));
    }

    @Test
    void jeiGetsPagesOnlyForRegisteredItems() {
        String pages = run("item lodeways:waystone", "jei");
        assertShows(pages, "jei info lodeways:waystone: Place it, right-click it");
        // Splitting on "jei info" gives 2 pieces for exactly one page.
        assertEquals(2, pages.split("jei info").length);
    }
}
