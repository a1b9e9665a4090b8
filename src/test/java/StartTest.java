import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: the game starts with logo, splash, then the main menu, and the splash end runs the connection check. */
public class StartTest {
    @Test
    public void logoSplashThenMenu() throws Exception {
        Emulator.start("CutTheEqual");
        Emulator.waitState(0, 10000);
        assertTrue(Emulator.current().getClass().getName().equals("CutTheEqualCanvas"));
        Emulator.waitState(1, 10000);
        Emulator.waitState(5, 10000);
        Object canvas = Emulator.current();
        assertTrue(Emulator.get(canvas, "testConnection") != null);
        assertEquals(false, Emulator.get(canvas, "bool"));
    }
}
