/*
 * Walks from Info (screen 42) to Help (41) to a topic's text (43) and back to the menu with the
 * right soft key, checking the text loaded into textHelpBuf for English and for the split resource
 * set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // Each entry of textHelpBuf is one wrapped row.
        assertEquals(" Finish", ((String[]) Game.get("textHelpBuf"))[0]);

        Game.rightSoft();
        Game.waitScreen(41);
        // split/help2.txt has an 'é' whose two bytes fall on either side of byte 100
        Game.set("stNumLanguage", "split");
        Game.choose(0);
        Game.waitScreen(43);
        // Rows are joined because the wrap may break the sentence; null rows past the end add
        // nothing.
        String text = "";
        for (String row : (String[]) Game.get("textHelpBuf")) {
            text += row == null ? "" : row;
        }
        // The é appears only if its two bytes, split around byte 100, were decoded together.
        assertTrue(text, text.contains(" trois fléchettes par tour."));

        Game.rightSoft();
        Game.waitScreen(41);
        Game.rightSoft();
        Game.waitScreen(42);
        Game.rightSoft();
        Game.waitScreen(5);
    }
}
