/* Stand-in for Minecraft's Font: every character is 6 pixels wide. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class Font {
    private static final int CHAR = 6;

    public int width(String text) {
        return text.length() * CHAR;
    }

    public String plainSubstrByWidth(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width) / CHAR));
    }

    /** Word-wraps the text to lines of at most the given width; a longer word gets a line of its own. */
    public List<FormattedCharSequence> split(Component component, int width) {
        FormattedCharSequence all = component.getVisualOrderText();
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : all.text().split(" ")) {
            if (!line.isEmpty() && width(line + " " + word) > width) {
                lines.add(new FormattedCharSequence(line, all.color()));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(new FormattedCharSequence(line, all.color()));
        return lines;
    }
}
