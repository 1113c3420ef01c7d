import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DartsApp in MicroEmulator in this JVM, with memory RMS, and drives it with key and
 * command events as the host delivers them. Surefire gives each test class a JVM of its own.
 */
public class Game {
    /**
     * These are the key codes the host sends. press turns -code - 1 into an index of its flag
     * names, so this order must match that list.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    static DartsCanvas canvas;

    static void start() {
        // With memory RMS each JVM starts with no saved SET record. The system class loader makes
        // DartsCanvas here the class the MIDlet runs, so reflection reaches its fields.
        Headless.main(new String[] { "--rms", "memory", "--usesystemclassloader", "DartsApp" });
        // Keys are sent only once the title is drawn on the canvas.
        waitFor("the title", () -> screen() == 1 && display().getCurrent() == DartsApp.canvas);
        canvas = DartsApp.canvas;
    }

    static Object get(String name) {
        try {
            // This reads DartsApp.canvas rather than canvas, because start polls screen() before
            // canvas is set. The resulting exception counts as "not ready" in waitFor.
            return field(name).get(DartsApp.canvas);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void set(String name, Object value) {
        try {
            field(name).set(canvas, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) {
        try {
            Field f = DartsCanvas.class.getDeclaredField(name);
            // The fields read here are private to DartsCanvas.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops or restarts the game loop's work; it pauses after the pass that is running. */
    static void pause(boolean paused) {
        try {
            Field f = DartsApp.class.getDeclaredField("paused");
            f.setAccessible(true);
            f.setBoolean(DartsApp.app, paused);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The wait lets the loop pass that is running finish.
        sleep(300);
    }

    /** Starts the game and leaves it on the main menu. */
    static void toMenu() {
        start();
        // Any key leaves the title.
        key(FIRE);
        waitScreen(5);
    }

    /** From the menu on screen, chooses the item so many places down. */
    static void choose(int item) {
        for (int i = 0; i < item; i++) {
            key(DOWN);
        }
        key(FIRE);
    }

    /** On the aiming screen (124, or 36 for the bull's-eye): a steady hand aims at x, y and throws. */
    static void throwDart(int x, int y) {
        waitFor("the aim", () -> screen() == 124 || screen() == 36);
        int player = num("N_PLAYER");
        ((short[]) get("level"))[player] = 10;
        int[] aim = ((int[][]) get("cursor"))[player];
        aim[0] = x;
        aim[1] = y;
        // The game has taken up the new aim only once LocXtemp and LocYtemp match it.
        waitFor("a steady aim", () -> num("LocXtemp") == x && num("LocYtemp") == y);
        // The screen is taken before the press so the wait ends as soon as the dart leaves the
        // aiming screen.
        int from = screen();
        // fire is held until the dart flies
        press(FIRE, () -> screen() != from);
    }

    static void throwAt(int x, int y) {
        canvas.ScoreOperation(x, y);
    }

    static int num(String name) {
        return ((Number) get(name)).intValue();
    }

    static int screen() {
        return num("screen");
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses a key and holds it until the game loop has polled it. */
    static void key(int code) {
        int bit = 1 << canvas.getGameAction(code);
        press(code, () -> (num("GCGlobalKey") & bit) != 0);
    }

    /**
     * Holds an arrow or fire until the condition holds, then releases it and waits for a pass of
     * the loop to poll it up and clear its flag, which the title sets for fire without a poll, so
     * that the next press of the same key counts.
     */
    static void press(int code, Condition down) {
        // OK on the quit window ends the MIDlet, and display() and the loop with it, inside the press
        DisplayAccess display = display();
        display.keyPressed(code);
        waitFor("key " + code + " down", down);
        display.keyReleased(code);
        int bit = 1 << canvas.getGameAction(code);
        String flag = new String[] { "GCKeyUpFlg", "GCKeyDownFlg", "GCKeyLeftFlg", "GCKeyRightFlg",
                "GCKeyFireFlg" }[-code - 1];
        // The wait also ends when the MIDlet is gone, since then no loop will poll the key up.
        waitFor("key " + code + " up", () -> (num("GCGlobalKey") & bit) == 0 && !(Boolean) get(flag)
                || MIDletBridge.getCurrentMIDlet() != DartsApp.app);
    }

    static void leftSoft() {
        command("leftCommand");
    }

    static void rightSoft() {
        command("rightCommand");
    }

    private static void command(String name) {
        display().commandAction((Command) get(name), canvas);
        // A command sets no flag to wait on, so a fixed pause lets the game act on it.
        sleep(200);
    }

    static void waitScreen(int s) {
        waitFor("screen " + s, () -> screen() == s);
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(String what, Condition c) {
        // A condition has at most 60 seconds to hold.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                // A condition that throws, as on a canvas not yet made, counts as not yet true.
                if (c.holds()) return;
            } catch (RuntimeException e) {
                // not ready yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen " + screen());
            }
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
