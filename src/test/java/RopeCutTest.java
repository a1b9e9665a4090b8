import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** Job 3 on rope levels: a cut through a hanging body ends the level, and its upper piece hangs on. */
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
            Emulator.waitFor(() -> Emulator.state() == 3 || Emulator.state() == 4, 5000);
            Vector<?> ropes = (Vector<?>) Emulator.get(Emulator.current(), "ropeVector");
            assertEquals(1, ropes.size());
            Object piece = Emulator.call(ropes.elementAt(0), "getBody2");
            assertEquals(1, Emulator.call(piece, "getCutID"));
            assertTrue(Emulator.call(piece, "getJoint") == ropes.elementAt(0));
        }
    }
}
