/*
 * Checks on the 501 practice aiming screen that each arrow moves the aim one step, stopping at 0
 * and 100, and that the Board soft key toggles BluePrintFlg.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AimTest {
    @Test
    public void arrowsMoveTheAimWithinTheGridAndBoardTogglesTheScores() {
        Game.toMenu();
        Game.choose(0); // Practice
        Game.choose(0); // 501
        Game.waitScreen(124);
        int[] aim = ((int[][]) Game.get("cursor"))[0];
        Game.key(Game.LEFT);
        Game.key(Game.UP);
        assertEquals(49, aim[0]);
        assertEquals(49, aim[1]);
        // Putting the aim on the edge at 0 and 100 makes LEFT and DOWN try to leave the grid.
        aim[0] = 0;
        aim[1] = 100;
        Game.key(Game.LEFT);
        Game.key(Game.DOWN);
        assertEquals(0, aim[0]);
        assertEquals(100, aim[1]);
        Game.key(Game.RIGHT);
        assertEquals(1, aim[0]);

        assertEquals(false, Game.get("BluePrintFlg"));
        Game.leftSoft(); // Board
        assertEquals(true, Game.get("BluePrintFlg"));
        Game.leftSoft();
        assertEquals(false, Game.get("BluePrintFlg"));
    }
}
