import org.junit.Test;

/** Winning the last level opens the game-end screen, whose button returns to the menu. */
public class GameEndTest {
    @Test
    public void lastLevelWonEndsTheGame() throws Exception {
        Emulator.menu();
        for (int level = 0; level < 59; level++)
            Emulator.call("GameScore", "setHighScore", level, 3, "");
        Emulator.play(59);
        Thread.sleep(500);
        Emulator.drag(5, 160, 235, 160); // through both spinning squares' centres
        Emulator.waitState(Constant.LEVEL_WON_STATE, 5000);
        Emulator.tap(26, 298); // Next
        Emulator.waitState(Constant.gameEndState, 5000);
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.MENU_STATE, 3000);
    }
}
