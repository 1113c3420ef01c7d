/*
 * Scores single darts by calling ScoreOperation directly on the game left at the main menu, with
 * the game loop paused; the loop is resumed only for the computer's throw. Before each test,
 * player 0 is on the first dart of 501 with rand cleared, scoreNet off and PRACT3 off, so earlier
 * tests leave no score or random source behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The data file I95cl as ScoreOperation and the computer read it, on the loaded game. */
public class ScoreDataTest {
    static int[][] psc;

    @BeforeClass
    public static void load() {
        Game.toMenu();
        psc = (int[][]) Game.get("PSC");
    }

    @Before
    public void firstDartOf501() {
        // Pausing stops the loop from changing screens or players while the test sets fields and
        // scores on its own thread.
        Game.pause(true);
        Game.set("rand", null);
        Game.set("N_PLAYER", 0);
        Game.set("N_THROW", 0);
        Game.set("PRACT3", false);
        ((boolean[]) Game.get("scoreNet"))[0] = false;
        psc[0][3] = 501;
        Game.set("Tempscore", 501);
    }

    @Test
    public void scoresTheBoardsAreas() {
        Game.throwAt(49, 30);
        assertEquals("treble 20", 60, psc[0][0]);
        // Treble 20 takes 60 off 501, leaving 441.
        assertEquals(441, psc[0][3]);
        assertFalse((Boolean) Game.get("doubleFlag"));

        // The inner bull counts as a double; the outer bull, two steps above it, does not.
        Game.throwAt(50, 50);
        assertEquals("inner bull", 50, psc[0][0]);
        assertTrue((Boolean) Game.get("doubleFlag"));

        Game.throwAt(50, 48);
        assertEquals("outer bull", 25, psc[0][0]);
        assertFalse((Boolean) Game.get("doubleFlag"));

        Game.throwAt(0, 0);
        assertEquals("off the board", 0, psc[0][0]);
    }

    @Test
    public void aDoubleFinishesAtZero() {
        psc[0][3] = 40;
        Game.throwAt(50, 18);
        assertEquals("double 20", 40, psc[0][0]);
        assertEquals(0, psc[0][3]);
        assertTrue((Boolean) Game.get("doubleFlag"));
        assertFalse((Boolean) Game.get("overFlag"));
    }

    @Test
    public void aDartOnAWireBouncesOutOnlyThere() {
        // every draw below 5 in 100: each dart that lands on a wire bounces out
        Game.set("rand", fixed(3));
        // 50,50 is no wire, so the same draw leaves this dart scoring.
        Game.throwAt(50, 50);
        assertEquals(50, psc[0][0]);
        assertFalse(((boolean[]) Game.get("scoreNet"))[0]);

        // 50,51 lies on a wire, so this dart bounces out, scores 0 and sets scoreNet.
        Game.throwAt(50, 51);
        assertEquals(0, psc[0][0]);
        assertTrue(((boolean[]) Game.get("scoreNet"))[0]);
    }

    @Test
    public void theComputerAimsAtTheDoubleItHasLeft() {
        // Pro throws with no scatter when every draw is a multiple of 4096 and of 400
        Game.set("rand", fixed(400 * 4096));
        Game.set("COM_RANK", (short) 4);
        Game.set("GAME_MODE", (short) 2);
        Game.set("PLAYERCOUNT", 2);
        ((int[]) Game.get("PLAYERLIST"))[0] = 0;
        psc[0][3] = 32;
        Game.set("Tempscore", 32);
        // These fields put the computer on turn at screen 128 with 32 left; the resumed loop
        // throws its dart.
        Game.set("screen", (short) 128);
        Game.pause(false);
        // The wait ends when the computer's dart brings the score to 0.
        Game.waitFor("the computer's dart", () -> psc[0][3] == 0);
        assertEquals("double 16", 32, psc[0][0]);
        assertTrue((Boolean) Game.get("doubleFlag"));
    }

    /**
     * Only the no-argument nextInt is overridden, so it always returns draw; 400 * 4096 = 1638400
     * leaves remainder 0 on division by 4096 and by 400.
     */
    static Random fixed(final int draw) {
        return new Random() {
            public int nextInt() {
                return draw;
            }
        };
    }
}
