/*
 * Draws the quest book: a column of chapter tabs, a scrollable list of six quest rows, a scrollbar
 * and a hover tooltip, all cut from one 512-pixel texture sheet. Chapters come from Tracker.load,
 * which reads journal.json from resources. Completion is asked of Tracker each frame from the
 * client's advancements, so nothing here caches it. A left click switches chapters, follows or
 * unfollows a quest in the tracker, or starts a scrollbar drag that mouseDragged continues and
 * mouseReleased ends.
 */
package com.renretra.emberwild.client;

import com.renretra.emberwild.Emberwild;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** The Journey Book: a quest guide built from advancements. */
public final class JournalScreen extends Screen {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath(Emberwild.ID, "textures/gui/journal.png");
    static final Identifier DATA =
            Identifier.fromNamespaceAndPath(Emberwild.ID, "journal.json");

    private static final int W = 288, H = 196, SHEET = 512;
    private static final int TAB_X = 11, TAB_Y = 40, TAB_W = 94, TAB_H = 18, TAB_STEP = 19;
    private static final int LIST_X = 122, LIST_Y = 42, ROW_W = 146, ROW_H = 20, VISIBLE = 6;
    private static final int BAR_X = 271, BAR_H = 120, THUMB_H = 15;
    private static final int INK = 0xFF3A2A14;
    private static final int FADED = 0xFF7A6442;
    private static final int EMBER = 0xFFB3541E;
    private static final int DONE = 0xFF2F6A34;
    private static final int LIGHT = 0xFFFFF3D2;
    /**
     * Static so the selected tab survives closing and reopening the screen; init clamps it in case
     * the chapter list got shorter.
     */
    private static int chapter;

    /**
     * Gson fills these records from journal.json; id is read as an advancement identifier and icon
     * as an item identifier, both through Identifier.parse.
     */
    record Quest(String id, String title, String text, String icon, String reward) {}
    record Chapter(String title, String icon, List<Quest> quests) {}

    private List<Chapter> chapters = List.of();
    private int left, top, scroll;
    private boolean dragging;

    public JournalScreen() {
        super(Component.translatable("item.emberwild.journal"));
    }

    @Override
    protected void init() {
        left = (this.width - W) / 2;
        top = (this.height - H) / 2;
        // Reloaded on every init, so changed resources show up the next time the book opens.
        chapters = Tracker.load(this.minecraft);
        chapter = Math.min(chapter, chapters.size() - 1);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private boolean done(Quest quest) {
        return Tracker.done(this.minecraft, quest);
    }

    private int done(Chapter c) {
        // Counts the quests whose advancement the client reports as done; feeds both the header
        // total and each tab's n/total label.
        return (int) c.quests().stream().filter(this::done).count();
    }

    static ItemStack icon(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)));
    }

    private List<Quest> quests() {
        return chapters.get(chapter).quests();
    }

    private int maxScroll() {
        return Math.max(0, quests().size() - VISIBLE);
    }

    private int hoveredTab(double mouseX, double mouseY) {
        double x = mouseX - left - TAB_X;
        double y = mouseY - top - TAB_Y;
        // Tabs are 18 pixels tall on a 19-pixel pitch, so the remainder test rejects the one-pixel
        // gap: an offset of 45 gives 45 % 19 = 7 and tab 2, while 18 falls in the gap and returns
        // -1.
        if (x < 0 || x >= TAB_W || y < 0 || y % TAB_STEP >= TAB_H) return -1;
        int i = (int) (y / TAB_STEP);
        return i < chapters.size() ? i : -1;
    }

    private int hoveredQuest(double mouseX, double mouseY) {
        double x = mouseX - left - LIST_X;
        double y = mouseY - top - LIST_Y;
        if (x < 0 || x >= ROW_W || y < 0 || y >= VISIBLE * ROW_H) return -1;
        // Rows count from the scroll offset, so with scroll 3 the top visible row is quest 3; a
        // row past the end of a short list returns -1.
        int i = scroll + (int) (y / ROW_H);
        return i < quests().size() ? i : -1;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        super.extractRenderState(g, mouseX, mouseY, delta);
        g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, left, top, 0, 0, W, H, SHEET, SHEET);
        // Clamped every frame so the offset stays valid after a chapter change or a shorter list.
        scroll = Math.max(0, Math.min(scroll, maxScroll()));

        int all = 0, finished = 0;
        for (Chapter c : chapters) {
            all += c.quests().size();
            finished += done(c);
        }
        centered(g, title.getString(), left + 58, top + 11, INK);
        centered(g, finished + " of " + all + " done", left + 58, top + 21,
                finished == all ? DONE : FADED);

        for (int i = 0; i < chapters.size(); i++) {
            Chapter c = chapters.get(i);
            int x = left + TAB_X, y = top + TAB_Y + i * TAB_STEP;
            int n = done(c);
            g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, i == chapter ? 214 : 196, TAB_W, TAB_H, SHEET, SHEET);
            g.item(icon(c.icon()), x + 1, y + 1);
            String count = n + "/" + c.quests().size();
            // The title gets the tab width minus the icon space and the right-aligned count, and
            // is cut to fit.
            g.text(this.font, this.font.plainSubstrByWidth(c.title(), TAB_W - 22 - font.width(count)),
                    x + 18, y + 5, i == chapter ? LIGHT : INK, false);
            g.text(this.font, count, x + TAB_W - 2 - font.width(count), y + 5,
                    i == chapter ? LIGHT : n == c.quests().size() ? DONE : FADED, false);
        }

        Chapter open = chapters.get(chapter);
        centered(g, open.title(), left + 195, top + 14, EMBER);

        // While the scrollbar is being dragged no row counts as hovered, which suppresses the
        // highlight, the tooltip and the hint.
        int hot = dragging ? -1 : hoveredQuest(mouseX, mouseY);
        for (int i = scroll; i < Math.min(quests().size(), scroll + VISIBLE); i++) {
            Quest quest = quests().get(i);
            boolean isDone = done(quest);
            int x = left + LIST_X, y = top + LIST_Y + (i - scroll) * ROW_H;
            g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0,
                    isDone ? 272 : i == hot ? 252 : 232, ROW_W, ROW_H, SHEET, SHEET);
            g.item(icon(quest.icon()), x + 3, y + 2);
            g.text(this.font, this.font.plainSubstrByWidth(quest.title(), ROW_W - 38),
                    x + 24, y + 6, isDone ? DONE : Tracker.follows(quest) ? EMBER : INK, false);
            g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + ROW_W - 13, y + 6,
                    150, isDone ? 232 : 244, 9, 7, SHEET, SHEET);
        }
        if (maxScroll() > 0) {
            // The thumb travels the 105 pixels left after its own height: with ten quests
            // maxScroll is 4, and scroll 2 puts it 105 * 2 / 4 = 52 pixels down.
            int thumb = (BAR_H - THUMB_H) * scroll / maxScroll();
            g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, left + BAR_X, top + LIST_Y + thumb,
                    164, 232, 6, THUMB_H, SHEET, SHEET);
        }

        // The hint is chosen from the hovered quest's state; done quests offer no action.
        centered(g, hot < 0 ? "Point at a quest to read it"
                        : done(quests().get(hot)) ? "Done"
                        : Tracker.follows(quests().get(hot)) ? "Click to stop following"
                        : "Click to follow on screen",
                left + 195, top + 172, FADED);
        if (hot >= 0) {
            Quest quest = quests().get(hot);
            List<FormattedCharSequence> lines = new ArrayList<>();
            lines.add(Component.literal(quest.title()).withColor(0xFFD08A).getVisualOrderText());
            // Quest text and reward are wrapped to 190 pixels, and the empty sequence puts a blank
            // line between them.
            lines.addAll(font.split(Component.literal(quest.text()), 190));
            lines.add(FormattedCharSequence.EMPTY);
            lines.addAll(font.split(Component.literal("Reward: " + quest.reward()).withColor(0x9AF2B8), 190));
            g.setTooltipForNextFrame(lines, mouseX, mouseY);
        }
    }

    private void centered(GuiGraphicsExtractor g, String text, int x, int y, int color) {
        g.text(this.font, text, x - this.font.width(text) / 2, y, color, false);
    }

    private void dragTo(double mouseY) {
        // Maps the pointer to a 0..1 position along the track, centring the thumb under it: 60
        // pixels below the list top gives (60 - 7.5) / 105 = 0.5, which with maxScroll 4 rounds to
        // scroll 2.
        double t = (mouseY - top - LIST_Y - THUMB_H / 2.0) / (BAR_H - THUMB_H);
        scroll = (int) Math.round(Math.max(0, Math.min(1, t)) * maxScroll());
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button is handled here; other buttons go to the default handling.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        int tab = hoveredTab(event.x(), event.y());
        if (tab >= 0 && tab != chapter) {
            chapter = tab;
            // Scroll resets because the new chapter's list may be shorter.
            scroll = 0;
            this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
            return true;
        }
        int row = hoveredQuest(event.x(), event.y());
        // Only quests that are not yet done and whose advancement the client has received can be
        // followed or unfollowed.
        if (row >= 0 && !done(quests().get(row)) && Tracker.known(this.minecraft, quests().get(row))) {
            Tracker.toggle(quests().get(row));
            this.minecraft.getSoundManager().play(
                    SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), 1.2F));
            return true;
        }
        double x = event.x() - left, y = event.y() - top;
        // The hit area is the 6-pixel-wide bar across the height of the six rows, and it only
        // counts when the list can scroll.
        if (x >= BAR_X && x < BAR_X + 6
                && y >= LIST_Y && y < LIST_Y + VISIBLE * ROW_H && maxScroll() > 0) {
            dragging = true;
            dragTo(event.y());
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        if (!dragging) return super.mouseDragged(event, dx, dy);
        dragTo(event.y());
        return true;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Cleared for any button, so a drag never outlives the press.
        dragging = false;
        return super.mouseReleased(event);
    }

    @Override
    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) {
        // Moves one row per notch whatever the wheel's magnitude, and works anywhere on the
        // screen, not just over the list.
        scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) Math.signum(scrollY)));
        return true;
    }
}
