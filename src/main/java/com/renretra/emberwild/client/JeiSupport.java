/*
 * Adds JEI information pages built from PackInfo.INFO, one per entry whose id resolves to a
 * registered item.
 */
package com.renretra.emberwild.client;

import com.renretra.emberwild.Emberwild;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Gives JEI an information page for each item described in {@code PackInfo}, skipping items that are not
 * registered.
 */
public final class JeiSupport implements IModPlugin {
    @Override
    public Identifier getPluginUid() {
        return Identifier.fromNamespaceAndPath(Emberwild.ID, "jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        PackInfo.INFO.forEach((id, text) -> {
            // Each key must be a valid namespaced id, since parse throws on a malformed one and
            // JEI loading would fail.
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
            // An id that is not registered resolves to air, so entries for absent items add no
            // page.
            if (item != Items.AIR) {
                registration.addItemStackInfo(new ItemStack(item), Component.literal(text));
            }
        });
    }
}
