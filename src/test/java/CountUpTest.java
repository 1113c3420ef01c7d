/*
 * Plays the last of CountUP's five sets, where psc[0][3] is a running total that three darts raise
 * from 0 before game-over screen 157 offers Menu as its second item.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountUpTest {
    @Test
    public void theTotalCountsUpToTheGameOverThenMenu() {
        Game.toMenu();
        Game.choose(0); // Practice
        Game.choose(2); // CountUP
        Game.waitScreen(124);
        int[][] psc = (int[][]) Game.get("PSC");
        assertEquals(0, psc[0][3]);
        Game.set("N_SET", 4); // the fifth and last set

        Game.throwDart(50, 50);
        Game.throwDart(49, 30);
        Game.throwDart(0, 0);
        Game.waitScreen(157);
        // 50 for the inner bull, 60 for treble 20 and 0 off the board make 110.
        assertEquals(110, psc[0][3]);

        Game.key(Game.DOWN);
        Game.key(Game.FIRE); // Menu
        Game.waitScreen(5);
        assertEquals("Info", Game.get("softLabel1"));
        assertEquals("Exit", Game.get("softLabel2"));
    }
}
