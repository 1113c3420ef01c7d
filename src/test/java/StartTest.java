/*
 * Starts on the title, waits for its prompt and Exit label, then presses fire and checks that
 * loading ends on the main menu with its texts and OtherIndex read.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void titleThenLoadingLeadToTheMainMenu() {
        Game.start();
        Game.waitFor("the prompt", () -> "PUSH ANY KEY".equals(Game.get("message")));
        Game.waitFor("the Exit label", () -> "Exit".equals(Game.get("softLabel2")));
        // language.txt, read after en/TextData.txt, names the languages in their own tongue
        assertEquals("Français", Game.get("TX_FRENCH"));

        Game.key(Game.FIRE);
        Game.waitScreen(5);
        assertEquals(5, Game.num("loadCount"));
        assertEquals("Info", Game.get("softLabel1"));
        assertEquals("Exit", Game.get("softLabel2"));
        int[] index = (int[]) Game.get("OtherIndex");
        assertEquals(66, index[1]);
        assertEquals(10066, index[15]);
    }
}
