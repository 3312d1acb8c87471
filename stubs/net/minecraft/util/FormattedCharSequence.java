/* Stand-in for Minecraft's FormattedCharSequence: one line of text and its colour, if it has one. */
package net.minecraft.util;

public record FormattedCharSequence(String text, Integer color) {
    public static final FormattedCharSequence EMPTY = new FormattedCharSequence("", null);

    @Override
    public String toString() {
        return "\"" + text + "\"" + (color == null ? "" : String.format(" #%06X", color));
    }
}
