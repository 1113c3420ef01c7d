/*
 * Opens the Special Rules help text and checks that every wrapped row fits DP_W in the game's
 * font, and that UP and DOWN scroll lineHelpText only between the top and the last full screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class HelpTextTest {
    @Test
    public void theLongestTextWrapsWithinTheScreenAndScrollsBetweenItsEnds() {
        Game.toMenu();
        Game.leftSoft(); // Info
        Game.leftSoft(); // Help
        Game.waitScreen(41);
        Game.choose(3); // Special Rules
        Game.waitScreen(43);

        String[] rows = (String[]) Game.get("textHelpBuf");
        Font font = (Font) Game.get("font");
        int width = Game.num("DP_W");
        int count = 0;
        // The rows end at the first null entry.
        for (; rows[count] != null; count++) {
            assertTrue(rows[count], font.stringWidth(rows[count]) <= width);
        }
        int row = Game.num("FONTSIZEH");
        // shown is how many rows of FONTSIZEH pixels fit in DP_H; the text must be longer for
        // scrolling to be tested.
        int shown = Game.num("DP_H") / row;
        assertTrue(count > shown);

        Game.key(Game.UP);
        assertEquals("no further up than the top", 0, Game.num("lineHelpText"));
        for (int i = 0; i < count; i++) {
            Game.key(Game.DOWN);
        }
        // lineHelpText is a negative pixel offset: with 20 rows, 15 shown and rows 12 high it
        // stops at -(20-15)*12 = -60.
        assertEquals("no further down than the last row", -(count - shown) * row, Game.num("lineHelpText"));
        for (int i = 0; i < count; i++) {
            Game.key(Game.UP);
        }
        assertEquals(0, Game.num("lineHelpText"));
    }
}
