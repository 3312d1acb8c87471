/* Stand-in for Minecraft's SoundEvents: the sounds that the mod plays. */
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BOOK_PAGE_TURN = sound("item.book.page_turn");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = sound("entity.experience_orb.pickup");
    public static final Holder UI_BUTTON_CLICK = new Holder(sound("ui.button.click"));

    private static SoundEvent sound(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }

    public record SoundEvent(Identifier location) {
    }

    /**
     * Minecraft's Holder is a core interface, not this record.
     */
    public record Holder(SoundEvent value) {
    }
}
