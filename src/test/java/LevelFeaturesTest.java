import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** What moves the bodies of a level: spinners, a bouncer on a floor, gravity that flips. */
public class LevelFeaturesTest {
    /** The body that can be cut, of the level being played. */
    static Object cuttable() throws Exception {
        for (Object shape : (Vector<?>) Emulator.get(Emulator.current(), "sExtraBodyVector")) {
            Object body = Emulator.get(shape, "shape");
            if ((Boolean) Emulator.call(body, "getGravityEffected"))
                return body;
        }
        throw new AssertionError("nothing to cut");
    }

    static float y(Object body) throws Exception {
        return (Float) Emulator.call(Emulator.call(body, "getPosition"), "getY");
    }

    interface Enough {
        boolean seen(float[] seen) throws Exception;
    }

    /** The lowest and highest y of the body, and how far it rose at most after going down, watched until enough is seen (10 s at most). */
    static float[] watch(Object body, Enough enough) throws Exception {
        float[] seen = {Float.MAX_VALUE, -Float.MAX_VALUE, 0};
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(40)) {
            float y = y(body);
            seen[0] = Math.min(seen[0], y);
            seen[1] = Math.max(seen[1], y);
            seen[2] = Math.max(seen[2], seen[1] - y);
            if (enough.seen(seen) || System.currentTimeMillis() > end)
                return seen;
        }
    }

    @Test
    public void spinnerBouncerAndFlippingGravity() throws Exception {
        Emulator.menu();
        Emulator.play(19); // a spinner fixed in place
        Object spinner = cuttable();
        float turned = (Float) Emulator.call(spinner, "getRotation");
        float[] seen = watch(spinner, s -> (Float) Emulator.call(spinner, "getRotation") < turned - 0.3f);
        assertTrue((Float) Emulator.call(spinner, "getRotation") < turned - 0.3f);
        assertEquals(160, seen[0], 0.01f);
        assertEquals(160, seen[1], 0.01f);

        Emulator.play(21); // a bouncer dropped on a floor whose top is at y 274
        seen = watch(cuttable(), s -> s[1] > 274 - 45 && s[2] > 15);
        assertTrue("on the floor", seen[1] < 274 - 30 && seen[1] > 274 - 45);
        assertTrue("bounces back up", seen[2] > 15);

        Emulator.play(34); // gravity flips between down and up every 1.5 s, a box between ceiling and floor
        seen = watch(cuttable(), s -> s[1] - s[0] > 20 && s[2] > 10);
        assertTrue("falls and rises", seen[1] - seen[0] > 20 && seen[2] > 10);
        assertTrue("between ceiling and floor", seen[0] > 46 + 30 && seen[1] < 274 - 30);
    }
}
