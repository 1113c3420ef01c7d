/*
 * On the practice aiming screen, Back opens stop window 14; Cancel there returns to aiming without
 * throwing, while RIGHT then FIRE picks OK and returns to the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StopGameTest {
    @Test
    public void backAsksToStopCancelPlaysOnAndOkEndsTheGame() {
        Game.toMenu();
        Game.choose(0); // Practice
        Game.choose(0); // 501
        Game.waitScreen(124);
        Game.rightSoft(); // Back
        Game.waitScreen(14);
        Game.key(Game.FIRE); // Cancel
        Game.waitScreen(124);
        assertEquals("Board", Game.get("softLabel1"));
        assertEquals("Back", Game.get("softLabel2"));
        // Waiting gives a FIRE carried over from Cancel time to throw a dart, which would move the
        // game off screen 124.
        Game.sleep(500);
        assertEquals("Cancel threw no dart", 124, Game.screen());

        Game.rightSoft();
        Game.waitScreen(14);
        Game.key(Game.RIGHT);
        Game.key(Game.FIRE); // OK
        Game.waitScreen(5);
        assertEquals("Info", Game.get("softLabel1"));
        assertEquals("Exit", Game.get("softLabel2"));
    }
}
