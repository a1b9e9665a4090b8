import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** On rope levels, a cut through a hanging body ends the level, and its upper piece hangs on; each rope is of its own pair's kind. */
public class RopeCutTest {
    /** The y of the level's body that falls (the one on the rope). */
    static int hangingY() throws Exception {
        for (Object shape : (Vector<?>) Emulator.get(Emulator.current(), "sExtraBodyVector")) {
            Object body = Emulator.get(shape, "shape");
            if ((Boolean) Emulator.call(body, "getGravityEffected"))
                return ((Float) Emulator.call(Emulator.call(body, "getPosition"), "getY")).intValue();
        }
        throw new AssertionError("no hanging body");
    }

    @Test
    public void cutOfAHangingBodyEndsTheLevel() throws Exception {
        Emulator.menu();
        for (int level : new int[] {24, 25}) { // a spring rope, a pendulum
            Emulator.play(level);
            Thread.sleep(500);
            int y = hangingY();
            Emulator.drag(5, y, 235, y);
            Emulator.waitFor(() -> Emulator.state() == Constant.LEVEL_WON_STATE || Emulator.state() == Constant.LEVEL_LOSS_STATE, 5000);
            Vector<?> ropes = (Vector<?>) Emulator.get(Emulator.current(), "ropeVector");
            assertEquals(1, ropes.size());
            Object piece = Emulator.call(ropes.elementAt(0), "getBody2");
            assertEquals(1, Emulator.call(piece, "getCutID"));
            assertTrue(Emulator.call(piece, "getJoint") == ropes.elementAt(0));
        }

        short[][][] levels = (short[][][]) Emulator.get("Touch", "level");
        short[][] mixed = new short[levels[28].length][]; // level 29's two spring ropes, the first made a pendulum
        for (int i = 0; i < mixed.length; i++)
            mixed[i] = levels[28][i].clone();
        mixed[0][9] = mixed[1][9] = 6;
        levels[28] = mixed;
        Emulator.play(28);
        Vector<?> ropes = (Vector<?>) Emulator.get(Emulator.current(), "ropeVector");
        assertEquals("BasicJoint", ropes.elementAt(0).getClass().getSimpleName());
        assertEquals("SpringJoint", ropes.elementAt(1).getClass().getSimpleName());
    }
}
