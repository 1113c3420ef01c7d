/*
 * Starts a three-player game and throws three treble 20s for the first player; the turn then
 * passes to the second player's aim with darts and sets at 0, and 501 less 180 leaves 321.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VsPlayerTest {
    @Test
    public void threePlayersTakeTurnsInOrder() {
        Game.toMenu();
        Game.choose(2); // VS Player
        Game.choose(1); // 3 Players
        Game.waitScreen(124);
        assertEquals(3, Game.num("PLAYERCOUNT"));
        // PLAYERLIST holds four entries even with three players.
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, (int[]) Game.get("PLAYERLIST"));
        assertEquals(0, Game.num("N_PLAYER"));

        Game.throwDart(49, 30);
        Game.throwDart(49, 30);
        Game.throwDart(49, 30);
        Game.waitFor("the second player's turn", () -> Game.screen() == 124 && Game.num("N_PLAYER") == 1);
        assertEquals(0, Game.num("N_THROW"));
        assertEquals(0, Game.num("N_SET"));
        assertEquals(321, ((int[][]) Game.get("PSC"))[0][3]);
    }
}
