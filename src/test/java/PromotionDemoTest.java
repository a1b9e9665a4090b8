import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The promotion demo MIDlet; a tap on its start screen opens the store, here on a screen taller than 400. */
public class PromotionDemoTest {
    @Test
    public void tapOpensTheStore() throws Exception {
        Emulator.promotionServer();
        Emulator.start("com.elmerio.promotion.MainMidlet", "--resizableDevice", "240", "480");
        Thread.sleep(500);
        Emulator.tap(120, 160);
        Emulator.waitFor(() -> Emulator.current().getClass().getName().equals("com.elmerio.promotion.Promotion"), 3000);
        Object store = Emulator.current();
        Emulator.waitFor(() -> (Integer) Emulator.get(store, "listlength") == 4
                && ((Object[]) Emulator.get(store, "img1"))[3] != null, 10000);

        String math = "com.elmerio.promotion.TwistMathLib"; // the loading ring's ball goes round by it
        assertEquals(0, Emulator.call(math, "sin", 0));
        assertEquals(1000, Emulator.call(math, "cos", 0));
        assertEquals(1000, Emulator.call(math, "sin", 90));

        ((Object[]) Emulator.get(store, "img1"))[0] = null; // the first icon not come yet
        Emulator.tap(20, 20); // its description, with the icon above it on this screen
        assertEquals(2, Emulator.get(store, "currentstate"));
        Emulator.call(store, "paint", Image.createImage(240, 480).getGraphics());
    }
}
