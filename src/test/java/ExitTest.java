import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit asks first; No goes back, Yes opens the goodbye screen whose Exit ends the MIDlet. */
public class ExitTest {
    @Test
    public void exitAsksThenGoodbyeScreenEndsTheMidlet() throws Exception {
        Emulator.menu();
        Emulator.tap(194, 236); // EXIT
        Emulator.waitState(Constant.EXIT_STATE, 3000);
        Emulator.tap(214, 298); // No
        Emulator.waitState(Constant.MENU_STATE, 3000);
        Emulator.tap(194, 236);
        Emulator.waitState(Constant.EXIT_STATE, 3000);
        Emulator.tap(26, 298); // Yes
        Emulator.waitFor(() -> Emulator.current().getClass().getName().equals("TwistCanvas"), 3000);
        Thread.sleep(500);
        Emulator.display().pointerPressed(40, 302); // Exit
        Emulator.waitFor(() -> MIDletBridge.getMIDletContext(Emulator.midlet) == null, 3000);
    }
}
