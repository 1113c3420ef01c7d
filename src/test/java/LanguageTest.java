/*
 * Chooses Français on the Language screen 51 and checks that the menu and soft-key texts switch
 * and that fr is stored in record 1 of the SET store.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class LanguageTest {
    @Test
    public void choosingFrenchShowsItsTextsAndKeepsIt() throws Exception {
        Game.toMenu();
        Game.choose(4); // Language
        Game.waitScreen(51);
        Game.choose(1); // Français
        Game.waitScreen(5);
        assertEquals("Entraînement", Game.get("TX_PRACTICE"));
        assertEquals("Quitter", Game.get("softLabel2"));
        assertEquals("fr", savedLanguage());
    }

    /** The language in the "SET" record, after the sound flag. */
    static String savedLanguage() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("SET", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        rs.closeRecordStore();
        // readBoolean skips the sound flag written before the language, so readUTF then reads its
        // length-prefixed text.
        in.readBoolean();
        return in.readUTF();
    }
}
