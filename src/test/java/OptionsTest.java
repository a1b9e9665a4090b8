/*
 * Walks the options column, items 0 to 2, and waits on the game's state after every tap. It proves
 * the tutorial and credits are animating by watching counters in Constant change, and uses the
 * same bottom-right point to leave each screen and then options.
 */
import org.junit.Test;

/** Options opens the tutorial, the scrolling credits and the help, each with a way back. */
public class OptionsTest {
    @Test
    public void tutorialCreditsAndHelp() throws Exception {
        Emulator.menu();
        Emulator.tap(94, 281); // options
        Emulator.waitState(Constant.OPTIONS_STATE, 3000);
        Emulator.choose("optionYPos", 0);
        Emulator.waitState(Constant.TUTORIAL_STATE, 3000);
        Emulator.waitFor(() -> (Double) Emulator.get("Constant", "tutoCounter") > 2, 5000); // the hand moves
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.OPTIONS_STATE, 3000);

        Emulator.choose("optionYPos", 1);
        Emulator.waitState(Constant.CREDITS_STATE, 3000);
        // Read before the wait, so a change of aboutY_pos in either direction counts as scrolling.
        int y = (Integer) Emulator.get("Constant", "aboutY_pos");
        Emulator.waitFor(() -> y != (Integer) Emulator.get("Constant", "aboutY_pos"), 5000); // the credits scroll
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.OPTIONS_STATE, 3000);

        Emulator.choose("optionYPos", 2);
        Emulator.waitState(Constant.HELP_STATE, 3000);
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.OPTIONS_STATE, 3000);
        Emulator.tap(214, 298);
        Emulator.waitState(Constant.MENU_STATE, 3000);
    }
}
