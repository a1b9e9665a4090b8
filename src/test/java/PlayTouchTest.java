import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * A level played by touch: a swipe cuts the shapes it crosses, the pieces' percentages decide;
 * the result: stars, score and the next level saved when won, Replay and Levels.
 */
public class PlayTouchTest {
    static boolean levelOpen(int level) throws Exception {
        return (Boolean) Emulator.call("GameScore", "getLevelLock", level);
    }

    @Test
    public void centreCutWinsOffCentreCutLoses() throws Exception {
        Emulator.menu();
        Emulator.playLevel1();
        assertFalse(levelOpen(1));
        Emulator.drag(120, 90, 120, 240); // through the square's centre
        Emulator.waitState(Constant.LEVEL_WON_STATE, 5000);
        Vector<?> parts = (Vector<?>) Emulator.get("CutTheEqualDesign", "percentShapeVector");
        assertEquals(2, parts.size());
        assertEquals((short) 3, Emulator.get(Emulator.current(), "score"));
        assertTrue(levelOpen(1));
        assertEquals((short) 3, ((short[]) Emulator.get("GameScore", "highScore"))[0]);

        Emulator.tap(214, 298); // Replay
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        assertEquals((short) 1, Emulator.get("Constant", "noOfChane"));
        Emulator.drag(90, 90, 90, 240); // a third of the square
        Emulator.waitState(Constant.LEVEL_LOSS_STATE, 5000);
        Emulator.tap(26, 298); // Replay
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        Emulator.drag(150, 90, 150, 240);
        Emulator.waitState(Constant.LEVEL_LOSS_STATE, 5000);
        Emulator.tap(214, 298); // Levels
        Emulator.waitState(Constant.LEVEL_STATE, 3000);
        assertEquals((short) 3, ((short[]) Emulator.get("GameScore", "highScore"))[0]);
    }
}
