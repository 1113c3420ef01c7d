/*
 * In a two-player bull's-eye throw, player 2's dart at 50,52 lands nearer the inner bull at 50,50
 * than player 1's at 60,60, so PLAYERLIST puts player 2 first.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BullsEyeTest {
    @Test
    public void theDartNearerTheBullThrowsFirst() {
        Game.toMenu();
        Game.choose(2); // VS Player
        Game.choose(0); // 2 Players
        Game.choose(1); // Bull's-eye
        Game.throwDart(60, 60); // player 1
        // Screen 36 is the bull's-eye aim again, now for player 2.
        Game.waitScreen(36);
        Game.throwDart(50, 52); // player 2
        Game.waitFor("the order", () -> "2P First".equals(Game.get("msg")));
        Game.waitScreen(124);
        int[] players = (int[]) Game.get("PLAYERLIST");
        assertEquals(2, players[0]);
        assertEquals(1, players[1]);
        assertEquals("Board", Game.get("softLabel1"));
    }
}
