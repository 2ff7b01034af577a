package dev.ixrorix.emitreetabs.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Drives {@link TabTooltip#render} through the game's stand-in, as the example does. The font's
 * glyphs are 6 px wide and its lines 9 px high.
 */
class TabTooltipTest {

    /**
     * Renders {@code lines} on a screen of the given size and returns what the game drew.
     *
     * @param width the screen's width
     * @param height the screen's height
     * @param avoid the rect the card keeps clear of
     * @param centerX the anchor x
     * @param cursorY the cursor's y
     * @param lines the card's lines
     * @return the drawn card, or null when nothing was drawn
     */
    private static GuiGraphics.Tooltip draw(
        final int width, final int height, final TabTooltip.Rect avoid, final int centerX,
        final int cursorY, final List<Component> lines
    ) {
        final GuiGraphics graphics = new GuiGraphics(width, height);
        TabTooltip.render(graphics, new Font(), lines, width, height, avoid, centerX, 0, cursorY);
        return graphics.drawnTooltip();
    }

    /**
     * Turns texts into the lines the font wraps to.
     *
     * @param texts the lines' texts
     * @return the wrapped lines
     */
    private static List<FormattedCharSequence> wrapped(final String... texts) {
        return Arrays.stream(texts).map(FormattedCharSequence::new).toList();
    }

    /**
     * A 210 px line wraps at 200 px into pieces that keep their order, ahead of the next line.
     */
    @Test
    void wrapsLongLinesInOrder() {
        final GuiGraphics.Tooltip card = draw(400, 240, new TabTooltip.Rect(50, 20, 40, 16), 70,
            0, List.of(Component.literal("aaaaa bbbbb ccccc ddddd eeeee fffff"),
                Component.literal("end")));
        assertEquals(wrapped("aaaaa bbbbb ccccc ddddd eeeee", "fffff", "end"), card.lines());
        assertEquals(174, card.width());
        assertEquals(27, card.height());
    }

    /**
     * Null and empty line lists draw nothing.
     */
    @Test
    void drawsNothingWithoutLines() {
        final TabTooltip.Rect avoid = new TabTooltip.Rect(50, 20, 40, 16);
        assertNull(draw(400, 240, avoid, 70, 0, null));
        assertNull(draw(400, 240, avoid, 70, 0, List.of()));
    }

    /**
     * Width 150 leaves 136 px to wrap in (22 glyphs); width 40 leaves 26, raised to the floor of
     * 40 (6 glyphs).
     *
     * @param width the screen's width
     * @param text the one line
     * @param expected the wrapped lines, split by '|'
     */
    @ParameterizedTest
    @CsvSource({
        "150, aaaaaaaaaa aaaaaaaaaaa bb, aaaaaaaaaa aaaaaaaaaaa|bb",
        "40, aa aaa bb, aa aaa|bb",
    })
    void wrapWidthFollowsTheScreen(final int width, final String text, final String expected) {
        final GuiGraphics.Tooltip card = draw(width, 240, new TabTooltip.Rect(0, 0, 10, 10), 0,
            0, List.of(Component.literal(text)));
        assertEquals(wrapped(expected.split("\\|")), card.lines());
    }

    /**
     * A 60x9 card: below, above, right at the midpoint, left before it, right when the left has
     * no room, centred when neither side has, pinned to the left margin, and the cursor's y held
     * inside the screen.
     *
     * @param width the screen's width
     * @param height the screen's height
     * @param rectX the avoided rect's x
     * @param rectY the avoided rect's y
     * @param rectWidth the avoided rect's width
     * @param rectHeight the avoided rect's height
     * @param centerX the anchor x
     * @param cursorY the cursor's y
     * @param x the expected left edge
     * @param y the expected top edge
     */
    @ParameterizedTest
    @CsvSource({
        "200, 100, 50, 20, 40, 16, 70, 30, 40, 40",
        "200, 50, 50, 30, 40, 16, 70, 30, 40, 17",
        "200, 50, 80, 5, 40, 40, 100, 20, 127, 20",
        "200, 50, 80, 5, 40, 40, 99, 20, 13, 20",
        "200, 50, 50, 5, 40, 40, 60, 20, 97, 20",
        "150, 50, 40, 5, 70, 40, 75, 20, 45, 20",
        "200, 100, 50, 20, 40, 16, 10, 30, 3, 40",
        "200, 50, 80, 5, 40, 40, 100, 100, 127, 38",
    })
    void placesTheCard(
        final int width, final int height, final int rectX, final int rectY,
        final int rectWidth, final int rectHeight, final int centerX, final int cursorY,
        final int x, final int y
    ) {
        final GuiGraphics.Tooltip card = draw(width, height,
            new TabTooltip.Rect(rectX, rectY, rectWidth, rectHeight), centerX, cursorY,
            List.of(Component.literal("aaaaaaaaaa")));
        assertEquals(List.of(x, y), List.of(card.x(), card.y()));
    }
}
