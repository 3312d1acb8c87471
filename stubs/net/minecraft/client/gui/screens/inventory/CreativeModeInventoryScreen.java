/* Stand-in for Minecraft's creative inventory screen: an empty screen of that type. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreativeModeInventoryScreen extends Screen {
    public CreativeModeInventoryScreen() {
        super(Component.literal("Creative Inventory"));
    }
}
