/*
 * Sets up a game against the Pro computer with a coin toss on screen 33; whichever side the toss
 * puts first, PLAYERLIST and the turn on the next aim must agree with msg.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VsComTest {
    @Test
    public void theCoinTossDecidesWhoThrowsFirst() {
        Game.toMenu();
        Game.choose(1); // VS COM
        Game.choose(3); // Pro
        assertEquals(4, Game.num("COM_RANK"));
        Game.choose(0); // Coin Toss
        Game.waitScreen(33);
        Game.key(Game.FIRE);
        // Any screen from 120 up means the toss has settled.
        Game.waitFor("the coin to settle", () -> Game.screen() >= 120);
        int[] players = (int[]) Game.get("PLAYERLIST");
        String first = (String) Game.get("msg");
        // Entry 0 in PLAYERLIST is the computer and 1 the player, as the two branches show.
        if (first.equals("COM First")) {
            assertEquals(0, players[0]);
            assertEquals(1, players[1]);
            // the computer throws its three darts by the aim table, then it is the player's turn
            Game.waitScreen(124);
            assertEquals(1, Game.num("N_PLAYER"));
            assertTrue(((int[][]) Game.get("PSC"))[0][3] < 501);
        } else {
            assertEquals("1P First", first);
            assertEquals(1, players[0]);
            assertEquals(0, players[1]);
            Game.waitScreen(124);
            assertEquals(0, Game.num("N_PLAYER"));
        }
    }
}
