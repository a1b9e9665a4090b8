/*
 * Runs the game on the emulator against the promotion server, started as a separate process. The
 * test opens the store from the main menu and waits for the items and icons to load. It checks
 * titles, a description and an icon's size, then goes to an item's description and back twice.
 * Finally it stops the server and reopens the store to check the same items still appear without
 * it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** The store lists the promotion server's items with their icons, and keeps them for later visits. */
public class StoreTest {
    /**
     * Returns the first screen other than the game canvas that appears within 3 s of tapping a
     * fixed screen point, so the menu layout must keep STORE there.
     */
    static Object open(Object canvas) throws Exception {
        Emulator.tap(46, 236); // STORE
        Emulator.waitFor(() -> Emulator.current() != canvas, 3000);
        return Emulator.current();
    }

    static void assertItems(Object store) throws Exception {
        // Waits up to 10 s for the count and for a non-null fourth icon, because the titles alone
        // do not show that the images have arrived; the expected strings are what the promotion
        // server builds for category Arcade and language English.
        Emulator.waitFor(() -> (Integer) Emulator.get(store, "listlength") == 4
                && ((Object[]) Emulator.get(store, "img1"))[3] != null, 10000);
        assertArrayEquals(new String[] {"Arcade 1", "Arcade 2", "Arcade 3", "Arcade 4"}, (String[]) Emulator.get(store, "title"));
        assertEquals("Arcade 1, a game in English from the Arcade shelf.", ((String[]) Emulator.get(store, "des"))[0]);
    }

    @Test
    public void storeListsItemsAndKeepsThem() throws Exception {
        Process server = Emulator.promotionServer();
        Emulator.menu();
        Object canvas = Emulator.current();
        Object store = open(canvas);
        assertItems(store);
        // The promotion server draws each icon as a 50x50 image.
        assertEquals(50, ((javax.microedition.lcdui.Image) ((Object[]) Emulator.get(store, "img1"))[0]).getWidth());

        Emulator.tap(20, 20); // the first item: its description
        // The taps show the meaning of currentstate: 2 is an item's description and 1 is the list.
        assertEquals(2, Emulator.get(store, "currentstate"));
        Emulator.tap(230, 314); // Back to the list
        assertEquals(1, Emulator.get(store, "currentstate"));
        Emulator.tap(230, 314); // Back to the game
        Emulator.waitFor(() -> Emulator.current() == canvas, 3000);

        // Waiting for the process to exit ensures the second visit cannot reach the server.
        server.destroy();
        server.waitFor();
        assertItems(open(canvas)); // from RMS
    }
}
