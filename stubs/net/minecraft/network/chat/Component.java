/*
 * A stand-in for the game's class of the same name, which can't be had here: a piece of chat
 * text, with only the members that the project calls.
 */
package net.minecraft.network.chat;

/**
 * A piece of plain text shown by the game.
 */
public interface Component {

    /**
     * Makes a component that shows {@code text} as it is.
     *
     * @param text the text to show
     * @return the component
     */
    static Component literal(final String text) {
        return () -> text;
    }

    /**
     * The component's text.
     *
     * @return the plain text
     */
    String getString();
}
