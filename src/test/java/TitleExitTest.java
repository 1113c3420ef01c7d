/*
 * Exit on the title screen ends the MIDlet without going through the main menu.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class TitleExitTest {
    @Test
    public void exitOnTheTitleEndsTheMidlet() {
        Game.start();
        Game.waitFor("the Exit label", () -> "Exit".equals(Game.get("softLabel2")));
        Game.rightSoft();
        Game.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != DartsApp.app);
    }
}
