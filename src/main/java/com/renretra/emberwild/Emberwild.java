/*
 * Registers one journal item that stacks to one, under the mod's namespace, and lists it right
 * after the writable book in the vanilla tools and utilities creative tab. Registration runs in
 * JOURNAL's static initializer, so the item exists once the class loads, before onInitialize adds
 * the tab entry. Using the item calls the openJournal hook on the client side only.
 */
package com.renretra.emberwild;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The common half: registers the journal item and lists it in the creative tab. */
public final class Emberwild implements ModInitializer {
    /**
     * Namespace for the journal's id and the JEI plugin uid, so changing it renames both.
     */
    public static final String ID = "emberwild";

    /** Filled in by the client entrypoint; does nothing on a dedicated server. */
    public static Runnable openJournal = () -> {
    };

    public static final Item JOURNAL = journal();

    private static Item journal() {
        // One key serves as both the properties id and the registry key, so the two always agree.
        ResourceKey<Item> key = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath(ID, "journal"));
        return Registry.register(
                BuiltInRegistries.ITEM,
                key,
                new Journal(new Item.Properties().setId(key).stacksTo(1)));
    }

    @Override
    public void onInitialize() {
        CreativeModeTabEvents.modifyOutputEvent(
                        ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities")))
                .register(out -> out.insertAfter(Items.WRITABLE_BOOK, JOURNAL));
    }

    /**
     * The journal item. Using it on the client opens the journal screen.
     */
    public static final class Journal extends Item {
        Journal(Item.Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResult use(Level level, Player player, InteractionHand hand) {
            // The server runs nothing here but still returns SUCCESS, so both sides report the use
            // as handled.
            if (level.isClientSide()) {
                openJournal.run();
            }
            return InteractionResult.SUCCESS;
        }
    }
}
