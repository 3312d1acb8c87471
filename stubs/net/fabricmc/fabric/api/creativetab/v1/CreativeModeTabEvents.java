/* Stand-in for Fabric API's CreativeModeTabEvents: one modify-output event per tab. */
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    public static final Map<ResourceKey<?>, Event<Consumer<Output>>> EVENTS = new HashMap<>();

    public static Event<Consumer<Output>> modifyOutputEvent(ResourceKey<?> tab) {
        return EVENTS.computeIfAbsent(tab, k -> new Event<>());
    }

    /** A tab's items, in order, as the listeners change them. */
    public record Output(List<Item> items) {
        public void insertAfter(Item after, Item item) {
            items.add(items.indexOf(after) + 1, item);
        }
    }
}
