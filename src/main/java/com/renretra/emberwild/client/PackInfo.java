/*
 * Holds a fixed table mapping namespaced item ids to one-paragraph English descriptions, which
 * JeiSupport turns into JEI information pages. The table has no other state and no methods, and
 * other classes in this package read it directly.
 */
package com.renretra.emberwild.client;

import java.util.Map;

/**
 * Plain-words descriptions of mod blocks and items in the pack, keyed by item id.
 */
final class PackInfo {
    /**
     * Never instantiated; the table is reached only through the static field.
     */
    private PackInfo() {
    }

    /**
     * Map.ofEntries makes the map unmodifiable and rejects null keys or values. A duplicate key
     * throws when the class initializes, so adding an entry whose id is already listed breaks JEI
     * loading. The map's iteration order is not specified, so the order in which pages are
     * registered is not fixed. Each key is written as namespace:path, for example
     * "farstride:glider", and that exact string is what JeiSupport parses. The text reaches JEI as
     * a literal component, so it is shown as written and is not translated.
     */
    static final Map<String, String> INFO = Map.ofEntries(
            Map.entry("lodeways:waystone", "Place it, right-click it to discover it, and travel between the waystones you have discovered for a little experience. A name tag names it. Paper on a waystone writes a Way Chart that teaches it to a friend."),
            Map.entry("haversack:leather_haversack", "Right-click to open. It tidies itself every time. Upgrade it with an iron block, then a diamond block, then netherite: what is inside stays inside. Sneak and right-click the ground to set it down as a block."),
            Map.entry("haversack:magnet_charm", "In a haversack's charm slot: pulls dropped items within 6 blocks to you."),
            Map.entry("haversack:feeding_charm", "In a haversack's charm slot: feeds you, and your hurt pets, from plain food in the pack. The button under the charms chooses when: no waste, always full, or only when hurt."),
            Map.entry("haversack:compacting_charm", "In a haversack's charm slot: presses every nine ingots, gems, nuggets or compressible blocks in the pack into their block."),
            Map.entry("haversack:restocking_charm", "In a haversack's charm slot: keeps the stacks in your hotbar and off hand full from the pack."),
            Map.entry("stowage:storage_terminal", "Put it against chests, barrels or shulker boxes: everything touching it, each other or a Storage Conduit becomes one searchable list. Craft from it, and press the plus on a recipe to lay the recipe out from storage."),
            Map.entry("stowage:storage_conduit", "Joins storage that does not touch: chests along a line of conduits belong to the same Storage Terminal."),
            Map.entry("sigilry:rune_altar", "Inscribes the rune you choose: one Blank Rune and 8 levels buy exactly that rune. Apply the rune stone to gear in an anvil, one rune per item."),
            Map.entry("hearthfolk:trade_ledger", "Lists every trade of every villager within 48 blocks, and lets you trade from it. Right-click a line and that villager glows. A fresh villager's own screen has a Reroll button."),
            Map.entry("farstride:glider", "Hold it and jump in the air: it flies like a small elytra, and a long fall opens it by itself. When it is slow, the movement keys steer it. Leather repairs it. Takes Unbreaking and Mending."),
            Map.entry("farstride:grappling_hook", "Aim at a block up to 24 blocks away and it pulls you to it. Takes Unbreaking and Mending."),
            Map.entry("farstride:climbing_claws", "Hold them and climb any wall you walk into, like a ladder."),
            Map.entry("farstride:walking_staff", "In either hand you step up full blocks and walk a little faster."),
            Map.entry("farstride:horse_whistle", "Brings your nearest tamed horse, donkey or mule to you from up to 128 blocks."),
            Map.entry("farstride:homeward_scroll", "Read it and you stand at your bed, or at the world spawn if you have none."),
            Map.entry("farstride:saddlebags", "Put them on your own horse for 27 slots of storage. Sneak and right-click with an empty hand to open them."),
            Map.entry("fodderfold:trough", "Fill it with food. Grown animals within 8 blocks that are ready to breed walk over, eat one item each and fall in love. The young never eat from it. Hoppers can keep it filled."),
            Map.entry("ashbin:trash_can", "Nine slots that are emptied for good when you close it. A hopper's items disappear at once. Your inventory also has a trash slot under the crafting result: click it empty-handed to take the last item back."),
            Map.entry("ninefold:compressed_cobblestone", "Nine blocks in one. Put it in a crafting grid to unpack it. Nine of these make a Double Compressed block."));
}
