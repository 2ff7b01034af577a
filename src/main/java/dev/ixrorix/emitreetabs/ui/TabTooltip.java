/*
 * Draws a wrapped hover card through the game's tooltip renderer while steering it around a
 * control and inside the screen. `render` wraps each line to a width derived from the screen
 * width, then hands the result to `GuiGraphics.renderTooltip` with a fresh `Positioner`. The
 * engine measures the wrapped card and calls back into `positionTooltip`. That method tries, in
 * order, below the avoided rectangle, above it, then beside it at the cursor's height. Every
 * coordinate is bounded by `clamp`, using the screen size given to `render` and not the sizes the
 * engine passes back.
 */
package dev.ixrorix.emitreetabs.ui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector2i;
import org.joml.Vector2ic;

/**
 * Renders a hover card next to a control, keeping it clear of a given rectangle and inside the
 * screen.
 *
 * <p>The positioner here centres the card horizontally on an anchor x, places it below or above
 * the avoided rectangle when there is room, and otherwise puts it beside the rectangle at the
 * cursor's height, clamped inside the screen.
 */
public final class TabTooltip {

    /**
     * Space between the rectangle the card avoids and the card itself, in GUI pixels.
     */
    private static final int GAP = 4;
    /**
     * The margin kept between the card and the screen's edges, in GUI pixels.
     */
    private static final int FRAME = 3;
    /**
     * The widest a card may grow before its lines wrap, in GUI pixels.
     */
    private static final int MAX_LINE_WIDTH = 200;

    /**
     * Hidden so the class, which holds only static helpers and a nested positioner, is never
     * instantiated.
     */
    private TabTooltip() {
    }

    /**
     * Draws a card showing {@code lines}.
     *
     * <p>Paints nothing when {@code lines} is null or empty.
     *
     * @param graphics the graphics context to draw with
     * @param font     the font used to wrap and draw the card's lines
     * @param lines    the card's lines, wrapped to fit before drawing
     * @param width    the screen's width, for right-edge keep-in and wrap-width selection
     * @param height   the screen's height, for vertical fit decisions
     * @param avoid    the rect the card must not overlap
     * @param centerX  the x coordinate to centre the card on before the keep-in clamp
     * @param cursorX  the cursor's x, passed on to the engine
     * @param cursorY  the cursor's y, likewise
     */
    public static void render(
        final GuiGraphics graphics, final Font font, final List<Component> lines,
        final int width, final int height, final Rect avoid,
        final int centerX, final int cursorX, final int cursorY
    ) {
        // This check must come before `wrap`, which iterates `lines` directly.
        if (lines == null || lines.isEmpty()) {
            return;
        }
        final List<FormattedCharSequence> wrapped = wrap(font, lines, lineWidthFor(width));
        // The positioner captures `width` and `height` here, and all later placement uses these
        // values.
        graphics.renderTooltip(
            font,
            wrapped,
            new Positioner(width, height, avoid, centerX),
            cursorX,
            cursorY
        );
    }

    /**
     * Wraps every line to the card's allowed width and flattens the result into one list.
     *
     * @param font the font whose metrics drive the wrap
     * @param lines the card's logical lines
     * @param maxWidth the wrap width, in GUI pixels
     * @return the wrapped line list, ready for {@link GuiGraphics#renderTooltip}
     */
    private static List<FormattedCharSequence> wrap(
        final Font font, final List<Component> lines, final int maxWidth
    ) {
        // Capacity is only a starting guess, because one `Component` may split into several
        // sequences. Their order is kept, so wrapped pieces stay together under their source line.
        final List<FormattedCharSequence> out = new ArrayList<>(lines.size());
        for (final Component line : lines) {
            out.addAll(font.split(line, maxWidth));
        }
        return out;
    }

    /**
     * The wrap width: at most {@link #MAX_LINE_WIDTH}, no wider than the screen allows after the
     * frame margins and gaps are subtracted, and never below 40.
     *
     * @param width the screen's width
     * @return the actual wrap width to use, in GUI pixels
     */
    private static int lineWidthFor(final int width) {
        // For example, width 400 gives 386 and then 200, and width 150 gives 136. Width 40 gives
        // 26, which the floor raises to 40, so on very narrow screens the card can exceed the room
        // computed here.
        final int roomOnScreen = width - FRAME * 2 - GAP * 2;
        return Math.max(40, Math.min(MAX_LINE_WIDTH, roomOnScreen));
    }

    /**
     * An axis-aligned rectangle the tooltip must keep clear of.
     */
    public record Rect(int x, int y, int width, int height) {
    }

    /**
     * The card's placement rule. The engine supplies the card's size and then calls back; the
     * cursor's y is only used when the card fits neither below nor above the avoided rect.
     */
    private record Positioner(int screenWidth, int screenHeight, Rect avoid, int anchorX)
        implements ClientTooltipPositioner {

        @Override
        public Vector2ic positionTooltip(
            final int screenW, final int screenH, final int mouseX, final int mouseY,
            final int width, final int height
        ) {
            // With avoid y=20, height=16, a card height of 30 and screenHeight 240: below is 40,
            // and 40+30+3=73 is at most 240, so the card goes below.
            final int below = avoid.y() + avoid.height() + GAP;
            // Computed ahead of the check and may be negative when the rect sits near the top.
            final int above = avoid.y() - height - GAP;
            if (below + height + FRAME <= screenHeight) {
                return new Vector2i(centredOnAnchor(width), below);
            }
            // Above is tried only after below fails, so below always wins when both fit.
            if (above >= FRAME) {
                return new Vector2i(centredOnAnchor(width), above);
            }
            // Neither fits without covering the control: keep the cursor's height and put it
            // beside the element, on whichever side has room.
            final int y = clamp(mouseY, FRAME, screenHeight - height - FRAME);
            return new Vector2i(besideTheControl(width), y);
        }

        /**
         * Centres the card on the anchor x, then clamps so it cannot run off the screen.
         *
         * @param width the card's measured width
         * @return the card's left edge, in GUI pixels
         */
        private int centredOnAnchor(final int width) {
            // Uses integer halving. With anchorX 10 and width 60, the raw left edge is -20, which
            // is clamped to 3.
            return clamp(anchorX - width / 2, FRAME, screenWidth - width - FRAME);
        }

        /**
         * Picks the side of {@link #avoid} that fits {@code width}, preferring the side the anchor
         * lies on, and falling back to a centred placement when neither side has room.
         *
         * @param width the card's measured width
         * @return the card's left edge, in GUI pixels
         */
        private int besideTheControl(final int width) {
            // Both offsets add `FRAME` on top of `GAP`, so the card sits 7 px clear of the rect's
            // side edges.
            final int right = avoid.x() + avoid.width() + GAP + FRAME;
            final int left = avoid.x() - GAP - FRAME - width;
            // At or past the rect's horizontal midpoint counts as the right side, so an anchor
            // exactly at the middle prefers right.
            final boolean preferRight = anchorX >= avoid.x() + avoid.width() / 2;
            if (preferRight && right + width + FRAME <= screenWidth) {
                return right;
            }
            // Reached when right isn't preferred or didn't fit, so left is the first choice for
            // anchors left of the midpoint.
            if (left >= FRAME) {
                return left;
            }
            // Lets a left-leaning anchor still use the right side when the left has no room.
            if (right + width + FRAME <= screenWidth) {
                return right;
            }
            // This fallback ignores `avoid`, so the card may overlap the control here.
            return centredOnAnchor(width);
        }

        /**
         * Clamps {@code value} to between {@code min} and {@code max}, inclusive.
         *
         * @param value the raw coordinate
         * @param min the lower bound, in GUI pixels
         * @param max the upper bound, in GUI pixels
         * @return {@code value} clamped into {@code [min, max]}
         */
        private static int clamp(final int value, final int min, final int max) {
            // When `max` is below `min`, because the card is larger than the screen minus margins,
            // this returns `min`. The card then pins to the top or left margin.
            return Math.max(min, Math.min(value, max));
        }
    }
}
