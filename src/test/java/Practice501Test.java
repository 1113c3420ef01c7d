/*
 * Sets a 501 practice score to 40 so one double 20 at 50,18 finishes on zero, then Retry on finish
 * screen 150 starts a fresh 501 with psc[0][7] back at 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Practice501Test {
    @Test
    public void aDoubleOutFinishesThenRetryStartsAgain() {
        Game.toMenu();
        Game.choose(0); // Practice
        Game.choose(0); // 501
        Game.waitScreen(124);
        int[][] psc = (int[][]) Game.get("PSC");
        assertEquals(501, psc[0][3]);
        psc[0][3] = 40;
        Game.throwDart(50, 18); // double 20
        Game.waitScreen(150);
        assertEquals(0, psc[0][3]);
        assertEquals(1, psc[0][7]);

        Game.key(Game.FIRE); // Retry
        Game.waitScreen(124);
        assertEquals(501, psc[0][3]);
        assertEquals(0, psc[0][7]);
    }
}
