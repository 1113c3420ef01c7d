import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest {
    @Test
    public void infoLeadsToHelpAndATopicsTextAndBack() {
        Game.toMenu();
        Game.leftSoft(); // Info
        Game.waitScreen(42);
        assertEquals("Help", Game.get("softLabel1"));
        Game.leftSoft(); // Help
        Game.waitScreen(41);
        Game.choose(1); // Rules of Darts 2
        Game.waitScreen(43);
        assertEquals(" Finish", ((String[]) Game.get("textHelpBuf"))[0]);

        Game.rightSoft();
        Game.waitScreen(41);
        Game.rightSoft();
        Game.waitScreen(42);
        Game.rightSoft();
        Game.waitScreen(5);
    }
}
