/*
 * Sets up the client side at startup. It points the shared openJournal hook at a new
 * JournalScreen, starts the tracker, and adds a Quests button to both inventory screens that opens
 * the book through that same hook.
 */
package com.renretra.emberwild.client;

import com.renretra.emberwild.Emberwild;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

/** The normal and creative inventories get a small button that opens the journal. */
public final class EmberwildClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Emberwild.openJournal is the single way the book gets shown, so the button below and any
        // other caller open it the same way.
        Emberwild.openJournal = () -> Minecraft.getInstance().gui.setScreen(new JournalScreen());

        Tracker.init();

        ScreenEvents.AFTER_INIT.register((mc, screen, width, height) -> {
            if (screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen) {
                // The bounds are screen coordinates, so the button sits at the window's top-left
                // corner rather than beside the inventory panel.
                Screens.getWidgets(screen).add(
                        Button.builder(Component.literal("Quests"), b -> Emberwild.openJournal.run())
                                .bounds(4, 4, 56, 18)
                                .build());
            }
        });
    }
}
