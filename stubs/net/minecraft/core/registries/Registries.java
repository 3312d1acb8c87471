/* Stand-in for Minecraft's Registries: the keys of the item and creative tab registries. */
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class Registries {
    private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("item"));
    /** A creative tab stands here as its list of items. */
    public static final ResourceKey<Registry<List<Item>>> CREATIVE_MODE_TAB =
            new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("creative_mode_tab"));
}
