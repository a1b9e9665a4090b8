/*
 * Starts the game without launching the promotion server, so its connection flag reads false. It
 * then wins level 1 and makes the ad due at Next, checks that play goes on to level 2 with no ad,
 * and finally opens the store from the menu, waits for its error flag and goes back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** With the promotion server down: no ad between levels, and the store shows its error. */
public class NoConnectionTest {
    @Test
    public void nextLevelWithoutAdAndStoreConnectionError() throws Exception {
        Emulator.menu();
        Object canvas = Emulator.current();
        assertEquals(false, Emulator.get(canvas, "TestConnection_flag"));
        Emulator.winLevel1();
        Emulator.set(canvas, "ADD_COUNTER", 1);
        Emulator.tap(26, 298); // Next
        // Polls up to 20 times at 100 ms, about 2 s, and fails at once if any screen other than
        // the game canvas, such as an ad, shows while the next level loads.
        for (int i = 0; i < 20 && Emulator.state() != Constant.PLAY_STATE; i++) {
            assertEquals(canvas, Emulator.current());
            Thread.sleep(100);
        }
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        assertEquals(1, Emulator.get("Shape", "current_level"));

        Emulator.menuFromPlay();
        Emulator.tap(46, 236); // STORE
        Emulator.waitFor(() -> Emulator.current().getClass().getName().equals("com.elmerio.promotion.Promotion"), 3000);
        Object store = Emulator.current();
        Emulator.waitFor(() -> (Boolean) Emulator.get(store, "error"), 5000);
        Emulator.tap(230, 314); // Back
        Emulator.waitFor(() -> Emulator.current() == canvas, 3000);
    }
}
