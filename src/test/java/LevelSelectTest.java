import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The level grid of a zone, locked and open from saved progress; a zone needs the stars of the ones before. */
public class LevelSelectTest {
    @Test
    public void gridOfZoneOneAndTheStarGateToZoneTwo() throws Exception {
        Emulator.menu();
        Emulator.tap(120, 184); // PLAY
        Emulator.waitState(Constant.LEVEL_STATE, 3000);
        assertEquals(true, Emulator.call("GameScore", "getLevelLock", 0));
        assertEquals(false, Emulator.call("GameScore", "getLevelLock", 1));
        Emulator.tap(123, 91); // level 2 is locked
        assertEquals(Constant.LEVEL_STATE, Emulator.state());

        Emulator.drag(200, 150, 40, 150); // toward zone 2, with no stars
        Emulator.waitState(Constant.msgState, 3000);
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.LEVEL_STATE, 3000);
        assertEquals(0, Emulator.get("Constant", "zoneNumber"));

        for (int level = 0; level < 12; level++)
            Emulator.call("GameScore", "setHighScore", level, 3, "");
        Emulator.drag(200, 150, 40, 150); // with the stars of zone 1
        Emulator.waitFor(() -> (Integer) Emulator.get("Constant", "zoneNumber") == 12, 3000);
        assertEquals(Constant.LEVEL_STATE, Emulator.state());
    }
}
