/*
 * Stand-in for Minecraft's client: the open screen on a scaled 480 x 270 window, the player, the
 * client level and the connection with its advancements; resources come from the classpath, and
 * sounds are printed.
 */
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public Player player;
    public Level level;
    public Connection connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Connection getConnection() {
        return connection;
    }

    public ResourceManager getResourceManager() {
        return new ResourceManager();
    }

    public SoundManager getSoundManager() {
        return new SoundManager();
    }

    public static final class Gui {
        public static final int WIDTH = 480, HEIGHT = 270;
        private Screen screen;

        public Screen screen() {
            return screen;
        }

        /** Initialises the new screen at the window's size, then fires Fabric's after-init event. */
        public void setScreen(Screen screen) {
            // Unlike Minecraft, the old screen gets no removed call, and closing with no world
            // joined leaves no screen rather than opening the title screen.
            this.screen = screen;
            if (screen == null) {
                System.out.println("screen closed");
                return;
            }
            screen.init(INSTANCE, WIDTH, HEIGHT);
            ScreenEvents.AFTER_INIT.listeners.forEach(l -> l.afterInit(INSTANCE, screen, WIDTH, HEIGHT));
            System.out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        }
    }

    public static final class Connection {
        private final ClientAdvancements advancements = new ClientAdvancements();

        public ClientAdvancements getAdvancements() {
            return advancements;
        }
    }

    public static final class ResourceManager {
        /** Opens assets/NAMESPACE/PATH from the classpath. */
        public Reader openAsReader(Identifier id) throws FileNotFoundException {
            // Reads straight from the classpath through the thread's context loader, so resource
            // packs are never consulted.
            String name = "assets/" + id.namespace() + "/" + id.path();
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
            if (in == null) throw new FileNotFoundException(name);
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
    }

    public static final class SoundManager {
        public void play(SimpleSoundInstance sound) {
            System.out.printf("sound %s pitch %.1f%n", sound.sound().location(), sound.pitch());
        }
    }
}
