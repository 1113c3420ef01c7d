import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The 501 rules that ScoreOperation and processScoreCheck play, in a game of three players. */
public class RulesTest {
    /**
     * All tests here share one loaded game and set each field they rely on, so their order does
     * not matter.
     */
    static int[][] psc;

    @BeforeClass
    public static void threePlayers() {
        Game.toMenu();
        Game.choose(2); // VS Player
        Game.choose(1); // 3 Players
        Game.waitScreen(124);
        psc = (int[][]) Game.get("PSC");
    }

    @Before
    public void pause() {
        // While paused, the loop cannot act on the fields a test is setting.
        Game.pause(true);
    }

    /** The player's dart (0..2) of a turn that began at turnStart, with left still to score. */
    static void dart(int player, int dart, int turnStart, int left) {
        Game.set("N_PLAYER", player);
        Game.set("N_THROW", dart);
        Game.set("Tempscore", turnStart);
        psc[player][3] = left;
    }

    /** Lets the game loop check the score of the dart, up to the next aim or the game's end. */
    static void scoreCheck() {
        // Screen 153 is where the loop checks the dart's score.
        Game.set("screen", (short) 153);
        Game.pause(false);
        // The check ends on screen 124 for the next aim or on 157 when the game ends.
        Game.waitFor("the next aim", () -> Game.screen() == 124 || Game.screen() == 157);
        Game.pause(true);
    }

    @Test
    public void aTrebleTwentyBustsBelowZeroOnOneAndOnZeroWithoutADouble() {
        // From 59 a treble 20 leaves -1, from 61 it leaves 1, and from 60 it leaves 0 with no
        // double: each is a bust.
        for (int left : new int[] { 59, 61, 60 }) {
            dart(0, 0, left, left);
            Game.throwAt(49, 30);
            assertTrue("bust from " + left, (Boolean) Game.get("overFlag"));
            // A bust leaves the score as it was.
            assertEquals(left, psc[0][3]);
        }
        // From 62 a treble 20 leaves 2, which stands.
        dart(0, 0, 62, 62);
        Game.throwAt(49, 30);
        assertFalse((Boolean) Game.get("overFlag"));
        assertEquals(2, psc[0][3]);
    }

    @Test
    public void aBustEndsTheTurnAtTheScoreItBeganWith() {
        // This is the second dart of a turn that began at 100, with 40 left, so a treble 20 busts.
        dart(0, 1, 100, 40);
        Game.throwAt(49, 30);
        scoreCheck();
        assertEquals(100, psc[0][3]);
        // The bust passes the turn to the next player's first dart.
        assertEquals(1, Game.num("N_PLAYER"));
        assertEquals(0, Game.num("N_THROW"));
    }

    @Test
    public void dartsThenPlayersThenSetsTakeTheirTurns() {
        Game.set("N_SET", 4);
        dart(0, 0, 501, 501);
        Game.throwAt(0, 0);
        scoreCheck();
        assertEquals(0, Game.num("N_PLAYER"));
        assertEquals(1, Game.num("N_THROW"));

        // A player's third dart passes the turn to the next player.
        dart(0, 2, 501, 501);
        Game.throwAt(0, 0);
        scoreCheck();
        assertEquals(1, Game.num("N_PLAYER"));
        assertEquals(0, Game.num("N_THROW"));

        // a game of 501 goes on past the fifth set, where CountUP ends
        dart(2, 2, 501, 501);
        Game.throwAt(0, 0);
        scoreCheck();
        assertEquals(124, Game.screen());
        assertEquals(0, Game.num("N_PLAYER"));
        assertEquals(5, Game.num("N_SET"));
    }

    @Test
    public void theFifteenthSetEndsTheGame() {
        // N_SET counts from 0, so 14 is the fifteenth set.
        Game.set("N_SET", 14);
        dart(2, 2, 501, 501);
        Game.throwAt(0, 0);
        scoreCheck();
        assertEquals(157, Game.screen());
        assertEquals(15, Game.num("N_SET"));
    }
}
