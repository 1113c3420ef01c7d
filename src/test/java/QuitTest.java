/*
 * Exit on the main menu opens quit screen 16, whose first item Cancel returns to the menu and
 * whose second, OK, ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {
    @Test
    public void exitAsksToQuitCancelStaysAndOkEndsTheMidlet() {
        Game.toMenu();
        Game.rightSoft(); // Exit
        Game.waitScreen(16);
        Game.key(Game.FIRE); // Cancel
        Game.waitScreen(5);
        assertEquals("Exit", Game.get("softLabel2"));

        Game.rightSoft();
        Game.waitScreen(16);
        Game.key(Game.DOWN);
        Game.key(Game.FIRE); // OK
        // Only the MIDlet's end is awaited here, as the screen fields stop changing once it is
        // gone.
        Game.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != DartsApp.app);
    }
}
