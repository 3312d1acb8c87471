/* Stand-in for Minecraft's GUI renderer: draws nothing, and prints each call on one line. */
package net.minecraft.client.gui;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphicsExtractor {
    private final int height;

    public GuiGraphicsExtractor(int height) {
        this.height = height;
    }

    public int guiHeight() {
        return height;
    }

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        System.out.printf("blit %s at %d,%d size %dx%d from %.0f,%.0f%n", texture, x, y, width, height, u, v);
    }

    public void item(ItemStack stack, int x, int y) {
        System.out.printf("item %s at %d,%d%n", stack.item(), x, y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" at %d,%d #%08X%n", text, x, y, color);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        text(font, text.text(), x, y, color, shadow);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    /**
     * Prints the tooltip at once, in call order; Minecraft instead holds it and draws it above
     * everything else after the frame.
     */
    public void setTooltipForNextFrame(List<FormattedCharSequence> lines, int x, int y) {
        System.out.printf("tooltip at %d,%d: %s%n", x, y,
                lines.stream().map(FormattedCharSequence::toString).collect(Collectors.joining(" | ")));
    }
}
