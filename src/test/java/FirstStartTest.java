/*
 * With no microedition.locale set, the main menu opens with NoLangFlg set and English texts, and
 * choosing Deutsch there switches the texts while keeping screen 5.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FirstStartTest {
    @Test
    public void aPhoneThatNamesNoLanguageChoosesOneOnTheMainMenu() throws Exception {
        // as MicroEmulator does headless
        System.clearProperty("microedition.locale");
        Game.toMenu();
        assertEquals(true, Game.get("NoLangFlg"));
        assertEquals("Practice", Game.get("TX_PRACTICE"));

        Game.choose(2); // Deutsch, drawn over the menu
        Game.waitFor("German", () -> "de".equals(Game.get("stNumLanguage")));
        assertEquals(false, Game.get("NoLangFlg"));
        assertEquals(5, Game.screen());
        assertEquals("Training", Game.get("TX_PRACTICE"));
        assertEquals("Ende", Game.get("softLabel2"));
        // savedLanguage reads the choice back from the SET record, so it outlasts this run.
        assertEquals("de", LanguageTest.savedLanguage());
    }
}
