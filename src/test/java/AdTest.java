import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** With the promotion server up, Next on the won screen shows the ad when due, then the next level. */
public class AdTest {
    @Test
    public void adBetweenLevelsThenTheNextLevel() throws Exception {
        Emulator.promotionServer();
        Emulator.menu();
        Object canvas = Emulator.current();
        assertEquals(true, Emulator.get(canvas, "TestConnection_flag"));
        Emulator.winLevel1();
        Emulator.set(canvas, "ADD_COUNTER", 1); // the ad is due at this Next
        Emulator.tap(26, 298); // Next
        Emulator.waitFor(() -> Emulator.current().getClass().getName().equals("vAdEngine.VservManager"), 3000);
        Emulator.key(-5); // dismiss the ad
        Emulator.waitFor(() -> Emulator.current() == canvas, 3000);
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        assertEquals(1, Emulator.get("Shape", "current_level"));
        assertTrue((Integer) Emulator.get(canvas, "ADD_COUNTER") > 0); // the next ad is a few levels away
    }
}
