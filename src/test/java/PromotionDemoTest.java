import org.junit.Test;

/** Job 14: the promotion demo MIDlet; a tap on its start screen opens the store. */
public class PromotionDemoTest {
    @Test
    public void tapOpensTheStore() throws Exception {
        Emulator.promotionServer();
        Emulator.start("com.elmerio.promotion.MainMidlet");
        Thread.sleep(500);
        Emulator.tap(120, 160);
        Emulator.waitFor(() -> Emulator.current().getClass().getName().equals("com.elmerio.promotion.Promotion"), 3000);
        Object store = Emulator.current();
        Emulator.waitFor(() -> (Integer) Emulator.get(store, "listlength") == 4, 10000);
    }
}
