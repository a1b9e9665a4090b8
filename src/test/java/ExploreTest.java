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
        int[][] pos = (int[][]) Emulator.get("Constant", "MENU_POS");
        for (int[] p : pos) System.out.println("POS " + p[0] + "," + p[1]);
        Emulator.tap(pos[1][0] + 22, pos[1][1] + 22);
        shot("s0"); Thread.sleep(3000); shot("s1");
        Emulator.key(-5); Thread.sleep(1000); shot("s2");
    }
}
