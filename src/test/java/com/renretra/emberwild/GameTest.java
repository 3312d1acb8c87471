/*
 * Gives every test a game started as the launcher starts it, in the test's own temporary game
 * directory. The static block sends standard output and error into one buffer. start and run empty
 * that buffer before their work, so each returns only what its own calls printed.
 */
package com.renretra.emberwild;

import com.renretra.emberwild.client.Tracker;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays a fresh game, started as the launcher starts it, in its own game directory. */
abstract class GameTest {
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        PrintStream both = new PrintStream(PRINTED, true);
        System.setOut(both);
        System.setErr(both);
    }

    @TempDir
    Path dir;

    @BeforeEach
    void freshGame() throws Exception {
        start();
    }

    /** Starts the game again on the same game directory; answers what it printed. */
    String start() throws Exception {
        System.setProperty("game.dir", dir.toString());
        // The stubs keep listeners and HUD elements in static fields, and start creates the
        // entrypoints anew, so without this clearing the listeners from an earlier start would
        // fire again beside the new ones.
        ScreenEvents.AFTER_INIT.listeners.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        CreativeModeTabEvents.EVENTS.clear();
        HudElementRegistry.ELEMENTS.clear();
        Tracker.state = new Tracker.State();
        PRINTED.reset();
        Launcher.start();
        String printed = PRINTED.toString();
        // Leaves no screen open and no world joined, with one tick after leaving, before the
        // test's own commands; what this prints is dropped.
        run("close", "leave", "tick 1");
        return printed;
    }

    /** Runs launcher commands; answers what they printed. */
    static String run(String... commands) {
        PRINTED.reset();
        for (String command : commands) Launcher.run(command);
        return PRINTED.toString();
    }

    static void assertShows(String printed, String... lines) {
        for (String line : lines) {
            if (!printed.contains(line)) throw new AssertionError("missing: " + line + "\nin:\n" + printed);
        }
    }
}
