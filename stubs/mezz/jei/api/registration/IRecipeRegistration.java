/* Stand-in for JEI's IRecipeRegistration; JEI (the host) hands it to each plugin. */
package mezz.jei.api.registration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeRegistration {
    void addItemStackInfo(ItemStack stack, Component... lines);
}
