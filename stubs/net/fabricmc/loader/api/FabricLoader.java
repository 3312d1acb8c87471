/* Stand-in for Fabric Loader's FabricLoader: the config folder under the game directory. */
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    /** The game directory is the system property game.dir, else run/. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("game.dir", "run"), "config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
