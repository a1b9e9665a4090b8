/*
 * Taps the menu's sound button twice and checks after each tap that the canvas flag, the saved
 * record and the sound manager's state agree.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The menu's sound button stops or starts the music and keeps the choice (GameScore record 62). */
public class SoundTest {
    @Test
    public void soundButtonFlipsTheSavedChoiceAndTheMusic() throws Exception {
        Emulator.menu();
        Object canvas = Emulator.current();
        assertEquals(true, Emulator.get(canvas, "playSound"));
        assertEquals(Constant.MUSIC_TITLE, Emulator.get("GameSoundManager", "iCurrentSnd"));

        Emulator.tap(149, 281); // sound off
        assertEquals(false, Emulator.get(canvas, "playSound"));
        assertEquals(true, Emulator.call("GameScore", "getLevelLock", 62));
        Emulator.waitFor(() -> Emulator.get("GameSoundManager", "currentPlayer") == null, 3000);
        // With -1 in iCurrentSnd, the final wait passes only when turning sound back on starts the
        // title music again, not on the value left by the first play.
        Emulator.set("GameSoundManager", "iCurrentSnd", -1);

        Emulator.tap(149, 281); // sound on
        assertEquals(true, Emulator.get(canvas, "playSound"));
        assertEquals(false, Emulator.call("GameScore", "getLevelLock", 62));
        Emulator.waitFor(() -> (Integer) Emulator.get("GameSoundManager", "iCurrentSnd") == Constant.MUSIC_TITLE, 3000);
    }
}
