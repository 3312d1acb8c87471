/* Stand-in for Minecraft's Items: the vanilla items that the mod, its journal and the creative tab name. */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = register(Identifier.withDefaultNamespace("air"));
    public static final Item WRITABLE_BOOK = register(Identifier.withDefaultNamespace("writable_book"));

    static {
        // Only these ids are registered, so any other id looked up in BuiltInRegistries.ITEM gives
        // AIR here, unlike Minecraft's full item list.
        for (String path : ("barrier compass clock map name_tag lead crafting_table wooden_pickaxe stone_pickaxe"
                + " iron_ingot iron_chestplate lava_bucket iron_pickaxe diamond obsidian wheat wheat_seeds bone"
                + " flint_and_steel blaze_rod ender_eye").split(" ")) {
            register(Identifier.withDefaultNamespace(path));
        }
    }

    public static Item register(Identifier id) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
