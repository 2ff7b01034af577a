/*
 * The start: does the game's part for one hover card and prints what the game would draw.
 */
import java.util.Arrays;
import java.util.List;

import dev.ixrorix.emitreetabs.ui.TabTooltip;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Draws one card through {@link TabTooltip#render} and prints where it landed and its lines.
 */
public final class TabTooltipExample {

    /**
     * Hidden: the class only holds {@link #main}.
     */
    private TabTooltipExample() {
    }

    /**
     * Runs the example.
     *
     * @param args the screen's width and height, the avoided rect's x, y, width and height, the
     *             centre x, the cursor's x and y, then each line of the card
     */
    public static void main(final String[] args) {
        final int[] n = Arrays.stream(args, 0, 9).mapToInt(Integer::parseInt).toArray();
        final List<Component> lines = Arrays.stream(args, 9, args.length)
            .map(Component::literal)
            .toList();
        final GuiGraphics graphics = new GuiGraphics(n[0], n[1]);
        TabTooltip.render(
            graphics, new Font(), lines, n[0], n[1],
            new TabTooltip.Rect(n[2], n[3], n[4], n[5]), n[6], n[7], n[8]
        );
        final GuiGraphics.Tooltip card = graphics.drawnTooltip();
        if (card == null) {
            System.out.println("nothing drawn");
            return;
        }
        System.out.printf("card at x=%d y=%d, %dx%d%n", card.x(), card.y(), card.width(),
            card.height());
        card.lines().forEach(line -> System.out.println(line.text()));
    }
}
