/*
 * A stand-in for the game's class of the same name, which can't be had here: it does the game's
 * part of drawing a tooltip, measuring it and asking the positioner where it goes, and records
 * the result in place of drawing it.
 */
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector2ic;

/**
 * The drawing context of one screen.
 */
public class GuiGraphics {

    /**
     * The GUI's width, handed to positioners.
     */
    private final int guiWidth;
    /**
     * The GUI's height, handed to positioners.
     */
    private final int guiHeight;
    /**
     * The last tooltip drawn, or null while none has been.
     */
    private Tooltip drawn;

    /**
     * Makes a context for a screen of the given GUI size.
     *
     * @param guiWidth the GUI's width
     * @param guiHeight the GUI's height
     */
    public GuiGraphics(final int guiWidth, final int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    /**
     * Measures the tooltip, asks {@code positioner} where it goes, and records it.
     *
     * @param font the font that measures the lines
     * @param lines the tooltip's lines, already wrapped
     * @param positioner picks the tooltip's top-left corner
     * @param mouseX the mouse's x
     * @param mouseY the mouse's y
     */
    public void renderTooltip(
        final Font font, final List<FormattedCharSequence> lines,
        final ClientTooltipPositioner positioner, final int mouseX, final int mouseY
    ) {
        final int width = lines.stream().mapToInt(font::width).max().orElse(0);
        final int height = lines.size() * font.lineHeight;
        final Vector2ic at =
            positioner.positionTooltip(guiWidth, guiHeight, mouseX, mouseY, width, height);
        drawn = new Tooltip(at.x(), at.y(), width, height, List.copyOf(lines));
    }

    /**
     * The last tooltip drawn.
     *
     * @return the record of it, or null when nothing was drawn
     */
    public Tooltip drawnTooltip() {
        return drawn;
    }

    /**
     * What one tooltip drew: where it landed, its size and its lines.
     *
     * @param x the left edge
     * @param y the top edge
     * @param width the measured width
     * @param height the measured height
     * @param lines the wrapped lines, in order
     */
    public record Tooltip(
        int x, int y, int width, int height, List<FormattedCharSequence> lines
    ) {
    }
}
