/* Stand-in for Minecraft's Registry: maps ids to values, with a fallback for unknown ids. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();
    private final Supplier<T> fallback;

    public Registry(Supplier<T> fallback) {
        this.fallback = fallback;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A duplicate key silently overwrites here, where Minecraft's registry throws on one.
        registry.values.put(key.location(), value);
        return value;
    }

    public T getValue(Identifier id) {
        return values.containsKey(id) ? values.get(id) : fallback.get();
    }
}
