import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** A level played on the keypad device; FIRE cuts along the sweeping line and the result follows; all keypad levels load. */
public class PlayKeypadTest {
    @Test
    public void fireCutsAlongTheSweepingLine() throws Exception {
        Emulator.menu("-d", "keypad/device.xml");
        assertEquals(true, Emulator.get("Constant", "TYPE_DEVICE"));
        Emulator.key(-5); // PLAY
        Emulator.waitState(Constant.LEVEL_STATE, 3000);
        Emulator.key(-5); // level 1; the tutorial comes first and cuts by itself
        Emulator.waitState(Constant.TUTORIAL_STATE, 3000);
        Emulator.waitFor(() -> ((Vector<?>) Emulator.get("CutTheEqualDesign", "smallShapeVector")).size() > 0, 40000);
        Emulator.key(-7);
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        Emulator.key(-5); // FIRE, the line through the square's centre at any angle
        Emulator.waitFor(() -> Emulator.state() == Constant.LEVEL_WON_STATE, 5000);
        assertTrue((Boolean) Emulator.call("GameScore", "getLevelLock", 1));

        LevelsLoadTest.loadAll(true); // every keypad level, with its sweeping line
    }
}
