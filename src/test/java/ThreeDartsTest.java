/*
 * In 3 Darts practice the target P2_score, from 80 to 119, is the score to clear; a treble 20 and
 * two misses end on screen 157 with 60 taken off.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThreeDartsTest {
    @Test
    public void threeDartsAtATargetThenTheGameIsOver() {
        Game.toMenu();
        Game.choose(0); // Practice
        Game.choose(1); // 3 Darts
        Game.waitScreen(124);
        int target = Game.num("P2_score");
        assertTrue(target >= 80 && target < 120);
        int[][] psc = (int[][]) Game.get("PSC");
        assertEquals(target, psc[0][3]);

        Game.throwDart(49, 30); // treble 20
        Game.throwDart(0, 0);
        Game.throwDart(0, 0);
        Game.waitScreen(157);
        assertEquals(target - 60, psc[0][3]);
    }
}
