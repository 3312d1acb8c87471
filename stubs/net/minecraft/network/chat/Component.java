/* Stand-in for Minecraft's Component: a text and its colour; translatable keys resolve through en_us.json. */
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.Reader;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public final class Component {
    private final String text;
    private final Integer color;

    private Component(String text, Integer color) {
        this.text = text;
        this.color = color;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    /** Looks the key up in assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part. */
    public static Component translatable(String key) {
        // Only en_us.json is read, so item.mymod.journal is looked up in assets/mymod; Minecraft
        // instead resolves keys through its loaded language.
        String[] parts = key.split("\\.");
        try (Reader reader = Minecraft.getInstance().getResourceManager().openAsReader(
                Identifier.fromNamespaceAndPath(parts.length > 1 ? parts[1] : parts[0], "lang/en_us.json"))) {
            var text = JsonParser.parseReader(reader).getAsJsonObject().get(key);
            return literal(text == null ? key : text.getAsString());
        } catch (Exception e) {
            return literal(key);
        }
    }

    public Component withColor(int color) {
        return new Component(text, color);
    }

    public String getString() {
        return text;
    }

    public FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(text, color);
    }
}
