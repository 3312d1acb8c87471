/*
 * Stand-in for the host: plays Fabric Loader, the Minecraft client and JEI. It creates the mod's
 * entrypoints from fabric.mod.json as Fabric does (main, then client), then reads one command a
 * line and prints what the game shows or plays. The README lists the commands.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class Launcher {
    private static final Minecraft MC = Minecraft.getInstance();
    /** Vanilla's Tools & Utilities tab, in part. */
    private static final String TOOLS = "compass clock map writable_book name_tag lead";
    private static double mouseX, mouseY, dx, dy;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** Loads the vanilla items, then creates and calls the mod's main and client entrypoints. */
    public static void start() throws Exception {
        Items.AIR.toString();
        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Reads only plain class-name entries. Fabric Loader also accepts objects with an
            // adapter and value, and field or method references; here those fail in getAsString or
            // Class.forName.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return found;
    }

    /** Runs one command; an unknown or malformed one prints an error. */
    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "join" -> {
                    MC.player = new Player();
                    MC.level = new Level(true);
                    MC.connection = new Minecraft.Connection();
                }
                case "leave" -> {
                    MC.player = null;
                    MC.level = null;
                    MC.connection = null;
                }
                case "advancement", "grant" -> MC.getConnection().getAdvancements().update(Identifier.parse(a[1]), a[0].equals("grant"));
                case "tick" -> {
                    // A tick here only fires the end-of-tick listeners, once per count; the real
                    // client also runs the world, screens and input on every tick.
                    for (int i = Integer.parseInt(a[1]); i > 0; i--) ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.accept(MC));
                }
                case "use" -> {
                    Item journal = BuiltInRegistries.ITEM.getValue(Identifier.parse("emberwild:journal"));
                    System.out.println("server: " + journal.use(new Level(false), MC.player, InteractionHand.MAIN_HAND));
                    System.out.println("client: " + journal.use(MC.level, MC.player, InteractionHand.MAIN_HAND));
                }
                case "inventory" -> MC.gui.setScreen(new InventoryScreen());
                case "creative" -> MC.gui.setScreen(new CreativeModeInventoryScreen());
                case "close" -> MC.gui.setScreen(null);
                case "click" -> MC.gui.screen().mouseClicked(mouse(a), false);
                case "drag" -> MC.gui.screen().mouseDragged(mouse(a), dx, dy);
                case "release" -> MC.gui.screen().mouseReleased(mouse(a));
                case "scroll" -> MC.gui.screen().mouseScrolled(mouseX, mouseY, 0, Double.parseDouble(a[1]));
                case "frame" -> {
                    GuiGraphicsExtractor g = new GuiGraphicsExtractor(Minecraft.Gui.HEIGHT);
                    // HUD elements are drawn on every frame, even with no world joined, each with
                    // a fixed delta of 1. Minecraft draws the HUD only while a world is loaded and
                    // hands its elements the game's delta tracker.
                    HudElementRegistry.ELEMENTS.values().forEach(e -> e.accept(g, 1F));
                    if (MC.gui.screen() != null) MC.gui.screen().extractRenderState(g, (int) mouseX, (int) mouseY, 1F);
                }
                case "tab" -> tab(Identifier.parse(a[1]));
                case "item" -> System.out.println("registered " + Items.register(Identifier.parse(a[1])));
                case "jei" -> {
                    for (IModPlugin plugin : entrypoints("jei_mod_plugin", IModPlugin.class)) {
                        plugin.registerRecipes((stack, lines) -> System.out.println("jei info " + stack.item() + ": "
                                + Arrays.stream(lines).map(Component::getString).collect(Collectors.joining(" "))));
                    }
                }
                default -> System.out.println("error: unknown command " + a[0]);
            }
        } catch (Exception e) {
            System.out.println("error: " + line + ": " + e);
        }
    }

    private static MouseButtonEvent mouse(String[] a) {
        double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]);
        dx = x - mouseX;
        dy = y - mouseY;
        mouseX = x;
        mouseY = y;
        return new MouseButtonEvent(x, y, a.length > 3 ? Integer.parseInt(a[3]) : 0);
    }

    /** Prints a creative tab's items after the mods' modify-output listeners ran. */
    private static void tab(Identifier id) {
        List<Item> items = new ArrayList<>();
        if (id.equals(Identifier.withDefaultNamespace("tools_and_utilities"))) {
            for (String path : TOOLS.split(" ")) items.add(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(path)));
        }
        CreativeModeTabEvents.Output output = new CreativeModeTabEvents.Output(items);
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)).listeners.forEach(l -> l.accept(output));
        for (Item item : items) {
            String name = Component.translatable("item." + item.toString().replace(':', '.')).getString();
            System.out.println(item + " \"" + name + "\" stacks to " + item.maxStackSize);
        }
    }
}
