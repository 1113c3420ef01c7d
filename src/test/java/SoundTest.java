/*
 * Toggles the main menu's sound item and checks that the first byte of record 1 in the SET store
 * follows it, 1 for on and 0 for off.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SoundTest {
    @Test
    public void theSoundItemFlipsTheSetRecord() throws Exception {
        Game.toMenu();
        assertEquals(1, setRecord()[0]);
        Game.choose(3); // Sound OFF
        assertEquals(false, Game.get("SoundON"));
        assertEquals(0, setRecord()[0]);
        // The cursor stays on the sound item after choose(3), so FIRE alone flips it back.
        Game.key(Game.FIRE); // Sound ON
        assertEquals(1, setRecord()[0]);
    }

    static byte[] setRecord() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("SET", false);
        byte[] record = rs.getRecord(1);
        rs.closeRecordStore();
        return record;
    }
}
