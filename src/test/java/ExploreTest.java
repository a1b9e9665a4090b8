import org.junit.Test;

public class ExploreTest {
    static void shot(String n) throws Exception {
        new ProcessBuilder("bash", "-c", "import -window root /tmp/x.png && convert /tmp/x.png -crop 240x320+0+22 /tmp/" + n + ".png").inheritIO().start().waitFor();
        System.out.println("STATE " + n + " = " + Emulator.state());
    }
    static void play(int level) throws Exception {
        Object canvas = Emulator.current();
        Emulator.set("Shape", "current_level", level);
        Emulator.call(Emulator.get(canvas, "sShape"), "clearAll");
        Emulator.call(canvas, "loadLevel", level);
        Emulator.set("Constant", "STATE_CURRENT", 2);
    }
    @Test
    public void explore() throws Exception {
        Emulator.start("CutTheEqual");
        Emulator.waitState(5, 15000);
        Thread.sleep(500);
        for (int lv : new int[] {Integer.getInteger("lv1", 24), Integer.getInteger("lv2", 25)}) {
            play(lv);
            for (int i = 0; i < 4; i++) { Thread.sleep(1200); shot("l" + lv + "_" + i); }
        }
    }
}
