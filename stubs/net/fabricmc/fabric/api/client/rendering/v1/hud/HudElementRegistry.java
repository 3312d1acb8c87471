/* Stand-in for Fabric API's HudElementRegistry: the HUD elements, in drawing order. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /**
     * Fabric gives elements a tick counter, not a Float.
     */
    public static final Map<Identifier, BiConsumer<GuiGraphicsExtractor, Float>> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, BiConsumer<GuiGraphicsExtractor, Float> element) {
        ELEMENTS.put(id, element);
    }
}
