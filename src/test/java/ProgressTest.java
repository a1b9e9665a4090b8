/*
 * Deletes the emulator's saved records, then runs the game with file-backed RMS and makes
 * progress: winning level 1, sound off and a named top score. It then restarts the MIDlet in the
 * same emulator and reads each value back through the newly loaded classes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.File;

import org.junit.Test;

/** Unlocked levels, stars, the sound choice, the tutorial flag and a top score's name survive a restart (file RMS). */
public class ProgressTest {
    /**
     * Deletes children first, because File.delete removes only empty directories; listFiles gives
     * null for a plain file or a missing path, which ends the recursion.
     */
    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }

    @Test
    public void progressSurvivesARestart() throws Exception {
        delete(new File(System.getProperty("user.home"), ".microemulator"));
        Emulator.menu("--rms", "file");
        Emulator.winLevel1();
        Emulator.tap(214, 298); // Replay
        Emulator.waitState(Constant.PLAY_STATE, 3000);
        Emulator.menuFromPlay();
        Emulator.tap(149, 281); // sound off
        // Record 62 of the lock table holds the sound choice, and true here means sound is off.
        assertEquals(true, Emulator.call("GameScore", "getLevelLock", 62));
        Emulator.call("GameScore", "setTopFiveScore", 0, 40, "Ann");

        javax.microedition.midlet.MIDlet first = Emulator.midlet;
        Emulator.restart();
        Emulator.waitState(Constant.MENU_STATE, 20000);
        assertNotSame(first.getClass(), Emulator.midlet.getClass()); // new classes, nothing kept in memory
        assertEquals(true, Emulator.call("GameScore", "getLevelLock", 1));
        assertEquals((short) 3, ((short[]) Emulator.get("GameScore", "highScore"))[0]);
        assertEquals(false, Emulator.get(Emulator.current(), "playSound"));
        assertEquals(false, Emulator.get(Emulator.current(), "flagTuto"));
        assertEquals("Ann", Emulator.call("GameScore", "getHighScoreName", 0));
    }
}
