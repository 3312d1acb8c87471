/* Stand-in for Minecraft's ClientAdvancements: the advancements that the server has sent, and their progress. */
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.Identifier;

public final class ClientAdvancements {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementHolder get(Identifier id) {
        return advancements.get(id);
    }

    public Map<AdvancementHolder, AdvancementProgress> progress() {
        return progress;
    }

    /** What the server sends: the advancement, and done when it has been completed. */
    public void update(Identifier id, boolean done) {
        AdvancementHolder holder = advancements.computeIfAbsent(id, AdvancementHolder::new);
        progress.computeIfAbsent(holder, h -> new AdvancementProgress()).done |= done;
    }
}
