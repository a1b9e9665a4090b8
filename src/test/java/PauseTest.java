import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pause screen of a level: Resume, Sound, Levels, Exit. */
public class PauseTest {
    @Test
    public void pauseResumeExitNoAndLevels() throws Exception {
        Emulator.menu();
        Emulator.playLevel1();
        Emulator.tap(214, 298); // pause button
        Emulator.waitState(Constant.PAUSE_STATE, 3000);
        Emulator.choose("pauseYPos", 0); // Resume
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        assertEquals(0, Emulator.get("Shape", "current_level"));
        assertEquals((short) 1, Emulator.get("Constant", "noOfChane"));

        Emulator.tap(214, 298);
        Emulator.waitState(Constant.PAUSE_STATE, 3000);
        Emulator.choose("pauseYPos", 3); // Exit asks
        Emulator.waitState(Constant.EXIT_STATE, 3000);
        Emulator.tap(214, 298); // No: back to the pause screen
        Emulator.waitState(Constant.PAUSE_STATE, 3000);
        Emulator.choose("pauseYPos", 2); // Levels
        Emulator.waitState(Constant.LEVEL_STATE, 3000);
    }
}
