import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** Every one of the 60 levels loads and runs, with its bodies in the world and one to cut. */
public class LevelsLoadTest {
    /** Loads every level as the game does and lets it run a few frames; returns the levels' bodies. */
    static void loadAll(boolean keypad) throws Exception {
        Object canvas = Emulator.current();
        for (int level = 0; level < 60; level++) {
            Emulator.play(level);
            if (keypad)
                Emulator.call(Emulator.get(canvas, "sShape"), "loadPoint", level, 0);
            Thread.sleep(150);
            assertEquals(Constant.PLAY_STATE, Emulator.state());
            Vector<?> shapes = (Vector<?>) Emulator.get(canvas, "sExtraBodyVector");
            assertEquals(((short[][][]) Emulator.get("Constant", "level"))[level].length, shapes.size());
            boolean cuttable = false;
            for (Object shape : shapes) {
                Object body = Emulator.get(shape, "shape");
                assertNotNull(Emulator.call(body, "getShape"));
                cuttable |= (Boolean) Emulator.call(body, "getGravityEffected");
            }
            assertTrue("level " + level, cuttable);
        }
    }

    @Test
    public void allTouchLevelsLoad() throws Exception {
        Emulator.menu();
        loadAll(false);
    }
}
