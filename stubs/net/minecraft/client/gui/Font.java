/*
 * A stand-in for the game's class of the same name, which can't be had here: a fixed-width font
 * that measures and wraps text the way the project needs, and draws nothing.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * A font whose every glyph is {@link #GLYPH_WIDTH} pixels wide.
 */
public class Font {

    /**
     * The width of every glyph, space included, in GUI pixels.
     */
    private static final int GLYPH_WIDTH = 6;

    /**
     * The height of one line, in GUI pixels.
     */
    public final int lineHeight = 9;

    /**
     * Measures one wrapped line.
     *
     * @param text the line
     * @return its width, in GUI pixels
     */
    public int width(final FormattedCharSequence text) {
        return text.text().length() * GLYPH_WIDTH;
    }

    /**
     * Wraps {@code text} greedily at spaces so that no line is wider than {@code maxWidth}.
     *
     * @param text the text to wrap
     * @param maxWidth the widest a line may be, in GUI pixels
     * @return the wrapped lines, in order
     */
    public List<FormattedCharSequence> split(final Component text, final int maxWidth) {
        final List<FormattedCharSequence> lines = new ArrayList<>();
        final StringBuilder line = new StringBuilder();
        for (final String word : text.getString().split(" ")) {
            // A line's first word always stays, so a word wider than maxWidth gets its own line.
            final int widthWithWord = (line.length() + 1 + word.length()) * GLYPH_WIDTH;
            if (line.length() > 0 && widthWithWord > maxWidth) {
                lines.add(new FormattedCharSequence(line.toString()));
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        lines.add(new FormattedCharSequence(line.toString()));
        return lines;
    }
}
