/* Stand-in for Minecraft's Button: a labelled box that presses on a left click inside its bounds. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public final class Button {
    private final Component message;
    private final OnPress onPress;
    private int x, y, width = 150, height = 20;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /** The stand-in's builder is the button itself. */
    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    /**
     * Presses without the click sound Minecraft's buttons play and without its active and visible
     * checks, so a press here prints nothing of its own.
     */
    public boolean mouseClicked(MouseButtonEvent event) {
        if (event.button() != 0 || event.x() < x || event.x() >= x + width || event.y() < y || event.y() >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    public void extractRenderState(GuiGraphicsExtractor g, Font font) {
        g.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        g.text(font, message.getString(), x + (width - font.width(message.getString())) / 2, y + (height - 8) / 2,
                0xFFFFFFFF, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
