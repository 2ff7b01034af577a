/*
 * A stand-in for the game's class of the same name, which can't be had here: one line of text
 * as the font wrapped it.
 */
package net.minecraft.util;

/**
 * One wrapped line, ready to draw.
 *
 * @param text the line's text
 */
public record FormattedCharSequence(String text) {
}
