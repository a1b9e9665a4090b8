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
        Emulator.waitFor(() -> !"Invalid".equals(Emulator.get(canvas, "strTestConnection")), 3000);
        assertEquals("failed", Emulator.get(canvas, "strTestConnection")); // no promotion server at the JAD's address
        String url = (String) Emulator.get(Emulator.get(canvas, "testConnection"), "url");
        assertTrue(url, url.startsWith(Emulator.server + "/promotion/newpromotion1.aspx?screentype=1&categories_a=Arcade"));
    }
}
