import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 3: a level played by touch; a swipe cuts the shape, the pieces' percentages decide won or lost. */
public class PlayTouchTest {
    @Test
    public void centreCutWinsOffCentreCutLoses() throws Exception {
        Emulator.start("CutTheEqual");
        Emulator.waitState(5, 15000);
        Emulator.tap(120, 184); // PLAY
        Emulator.waitState(6, 3000);
        Emulator.tap(58, 91); // level 1, the tutorial comes first
        Emulator.waitState(12, 3000);
        Thread.sleep(1000);
        Emulator.tap(214, 298);
        Emulator.waitState(2, 3000);
        Emulator.drag(120, 90, 120, 240);
        Emulator.waitState(3, 5000);
        ExploreTest.shot("p1");
        Emulator.tap(214, 298); // replay
        Emulator.waitState(2, 3000);
        Emulator.drag(90, 90, 90, 240);
        Emulator.waitState(4, 5000);
        ExploreTest.shot("p2");
    }
}
