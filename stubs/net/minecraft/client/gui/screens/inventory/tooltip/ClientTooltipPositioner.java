/*
 * A stand-in for the game's interface of the same name, which can't be had here: the callback
 * that tells the game where a measured tooltip goes.
 */
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2ic;

/**
 * Places a tooltip once the game has measured it.
 */
public interface ClientTooltipPositioner {

    /**
     * Picks the tooltip's top-left corner.
     *
     * @param screenWidth the GUI's width
     * @param screenHeight the GUI's height
     * @param mouseX the mouse's x
     * @param mouseY the mouse's y
     * @param width the tooltip's measured width
     * @param height the tooltip's measured height
     * @return the tooltip's top-left corner, in GUI pixels
     */
    Vector2ic positionTooltip(
        int screenWidth, int screenHeight, int mouseX, int mouseY, int width, int height
    );
}
