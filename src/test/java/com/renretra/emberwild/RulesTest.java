/*
 * Checks the finer rules the jobs rest on. These are where chapter tabs stop taking clicks and how
 * many quests can be followed. They also cover how the saved guide flag tracks unfollowing, which
 * quest replaces a finished one, and how leaving a world restarts the HUD timers. Last, missing or
 * broken journal and tracker files must leave the game running.
 */
package com.renretra.emberwild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on. */
class RulesTest extends GameTest {

    @Test
    void tabsLeaveAOnePixelGapAndEndAtTheLastChapter() {
        run("join", "use");
        // The y values 114 and 134 must hit no tab, while 96 must still reach the second tab and
        // turn the page.
        assertEquals("", run("click 120 114", "click 120 134"));
        assertShows(run("click 120 96"), "page_turn");
        run("click 120 80");
    }

    @Test
    void aFourthFollowPushesOutTheOldestAndTheGuideFollowsTheLastUnfollow() throws Exception {
        run("join", "advancement minecraft:story/mine_stone", "advancement minecraft:story/upgrade_tools",
                "advancement minecraft:story/smelt_iron", "advancement minecraft:story/obtain_armor", "use",
                "click 230 85", "click 230 105", "click 230 125", "click 230 145");
        // After four follows, Stone Age, followed first, is expected back in the unfollowed colour
        // while the last three keep the accent.
        assertShows(run("frame"), "text \"Stone Age\" at 242,85 #FF3A2A14", "text \"Better Tools\" at 242,105 #FFB3541E",
                "text \"Suit Up\" at 242,145 #FFB3541E");
        Path file = dir.resolve("config/emberwild-tracker.json");
        // Unfollowing all three left sets the saved guide flag to false, and with nothing followed
        // the HUD must draw no box.
        run("click 230 105", "click 230 125", "click 230 145");
        assertShows(Files.readString(file), "\"guide\": false");
        assertFalse(run("close", "tick 60", "frame").contains("fill"));
        run("use", "click 230 85");
        assertShows(Files.readString(file), "\"guide\": true");
    }

    @Test
    void aFinishedQuestGivesWayToTheNextInItsChapterWrappingThenToTheFirstOpenAnywhere() {
        // Follows the third Homestead row, then finishes quests one at a time. Each step waits 110
        // ticks, the time JobsTest measures from a grant to the next quest showing.
        run("join", "advancement minecraft:husbandry/tame_an_animal", "advancement minecraft:husbandry/breed_an_animal",
                "advancement minecraft:story/mine_stone", "use", "click 120 100", "click 230 125", "click 120 80", "close",
                "tick 60", "grant minecraft:husbandry/tame_an_animal", "tick 110");
        assertShows(run("frame"), "text \"Two by Two\" at 27,96");
        assertShows(run("grant minecraft:husbandry/breed_an_animal", "tick 110", "frame"), "text \"Stone Age\" at 27,96");
        // With every announced quest finished, nothing is left to show.
        assertFalse(run("grant minecraft:story/mine_stone", "tick 110", "frame").contains("fill"));
    }

    @Test
    void leavingTheWorldResetsTheWarmUpAndTheCountdown() {
        run("join", "advancement minecraft:story/mine_stone", "tick 60", "grant minecraft:story/mine_stone", "tick 10",
                "leave", "tick 1", "join", "grant minecraft:story/mine_stone");
        // After rejoining, the grant must wait out the full 60-tick warm-up. Before leaving, the
        // same grant sounded within 10 ticks.
        assertFalse(run("tick 59", "frame").contains("fill"));
        assertShows(run("tick 1"), "experience_orb");
    }

    @Test
    void anUnreadableJournalOrTrackerFileKeepsTheGameGoing() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader resources = thread.getContextClassLoader();
        for (String journal : new String[] {null, "[{"}) {
            // The stub resource manager reads through the thread's context loader, so this loader
            // feeds journal.json as absent (null) or as truncated JSON.
            thread.setContextClassLoader(new ClassLoader(resources) {
                @Override
                public InputStream getResourceAsStream(String name) {
                    if (!name.endsWith("journal.json")) return super.getResourceAsStream(name);
                    return journal == null ? null : new ByteArrayInputStream(journal.getBytes());
                }
            });
            try {
                assertShows(run("join", "use", "frame"), "text \"0 of 0 done\" at 121,58 #FF2F6A34",
                        "text \"Missing journal.json\" at 231,51", "item minecraft:barrier at 108,78");
            } finally {
                // Restored in finally so a failed assertion leaves the real resources for the rest
                // of the run.
                thread.setContextClassLoader(resources);
                run("use");
            }
        }
        Files.writeString(dir.resolve("config/emberwild-tracker.json"), "{");
        // A tracker file of just an open brace must print a read error at start, and a quest must
        // still be picked.
        assertShows(start(), "[Journey Book] Could not read");
        assertShows(run("join", "advancement minecraft:story/mine_stone", "tick 60", "frame"), "text \"Stone Age\" at 27,96");
    }
}
