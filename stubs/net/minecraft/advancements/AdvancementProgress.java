/* Stand-in for Minecraft's AdvancementProgress: done or not. */
package net.minecraft.advancements;

public final class AdvancementProgress {
    public boolean done;

    public boolean isDone() {
        return done;
    }
}
