import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** Starts the built suite in MicroEmulator (its Swing window, under Xvfb) and drives it through its display. */
class Emulator {
    static MIDlet midlet;
    /** This test's promotion server address: a free loopback port, so a server started by hand elsewhere is never asked. */
    static final int port = freePort();
    static final String server = "http://127.0.0.1:" + port;

    static int freePort() {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The built JAD with this test's promotion server address as its Promotion-Server setting. */
    static String jad() throws Exception {
        Path built = Paths.get(System.getProperty("jad")), copy = built.resolveSibling("CutTheEqual-test.jad");
        String text = new String(Files.readAllBytes(built), StandardCharsets.ISO_8859_1);
        Files.write(copy, text.replaceAll("Promotion-Server: .*", "Promotion-Server: " + server).getBytes(StandardCharsets.ISO_8859_1));
        return copy.toString();
    }

    /** Starts a MIDlet of the suite as the README does; options such as "-d", "--resizableDevice", "--rms file" replace the defaults. */
    static MIDlet start(String midletClass, String... options) throws Exception {
        List<String> args = new ArrayList<String>(Arrays.asList(options));
        if (!args.contains("-d") && !args.contains("--resizableDevice"))
            args.addAll(Arrays.asList("--resizableDevice", "240", "320"));
        if (!args.contains("--rms"))
            args.addAll(Arrays.asList("--rms", "memory"));
        args.addAll(Arrays.asList("--appclasspath", "target/classes", midletClass, "--propertiesjad", jad()));
        final String[] argv = args.toArray(new String[0]);
        final MIDlet before = midlet;
        new Thread(() -> org.microemu.app.Main.main(argv)).start();
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != null && MIDletBridge.getCurrentMIDlet() != before
                && MIDletBridge.getCurrentMIDlet().getClass().getName().equals(midletClass), 30000);
        midlet = MIDletBridge.getCurrentMIDlet();
        waitFor(() -> display() != null && current() != null, 10000);
        return midlet;
    }

    /** From the main menu: PLAY, level 1 and, the first time, past the tutorial into play. */
    static void playLevel1() throws Exception {
        tap(120, 184);
        waitState(Constant.LEVEL_STATE, 3000);
        tap(58, 91);
        if (state() == Constant.TUTORIAL_STATE) {
            Thread.sleep(500);
            tap(214, 298);
        }
        waitState(Constant.PLAY_STATE, 3000);
    }

    /** Wins level 1 with a cut through the square's centre. */
    static void winLevel1() throws Exception {
        playLevel1();
        drag(120, 90, 120, 240);
        waitState(Constant.LEVEL_WON_STATE, 5000);
    }

    /** From play: the pause button, Levels, and back to the menu. */
    static void menuFromPlay() throws Exception {
        tap(214, 298);
        waitState(Constant.PAUSE_STATE, 3000);
        choose("pauseYPos", 2);
        waitState(Constant.LEVEL_STATE, 3000);
        tap(214, 298);
        waitState(Constant.MENU_STATE, 3000);
    }

    /** Taps an item of a column of buttons (pause, options) whose top is the given Constant field. */
    static void choose(String top, int item) throws Exception {
        tap(120, (Integer) get("Constant", top) + item * 48 + 16);
    }

    /** Loads a level as the game does when it is chosen, and plays it. */
    static void play(int level) throws Exception {
        Object canvas = current();
        set("Shape", "current_level", level);
        call(get(canvas, "sShape"), "clearAll");
        call(canvas, "loadLevel", level);
        set("Constant", "STATE_CURRENT", Constant.PLAY_STATE);
    }

    /** Ends the MIDlet and starts it again in the same emulator, as a phone user would. */
    static void restart() throws Exception {
        MIDlet before = midlet;
        MIDletBridge.getMIDletAccess(before).destroyApp(true);
        Field instance = org.microemu.app.Common.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((org.microemu.app.Common) instance.get(null)).initMIDlet(true);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != null && MIDletBridge.getCurrentMIDlet() != before, 30000);
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the promotion server stand-in, as the README does, at this test's address; it ends with the test. */
    static Process promotionServer() throws Exception {
        Process process = new ProcessBuilder("java", "stubs/PromotionServer.java", "" + port).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        waitFor(() -> {
            try (java.net.Socket s = new java.net.Socket("127.0.0.1", port)) {
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }, 30000);
        return process;
    }

    /** Starts the game and waits for its main menu. */
    static void menu(String... options) throws Exception {
        start("CutTheEqual", options);
        waitState(Constant.MENU_STATE, 20000);
        Thread.sleep(300);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition c, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /** A class of the MIDlet, as its own class loader has it. */
    static Class<?> type(String name) throws Exception {
        return Class.forName(name, true, midlet.getClass().getClassLoader());
    }

    static Field field(Object owner, String name) throws Exception {
        Class<?> c = owner instanceof String ? type((String) owner) : owner.getClass();
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A field of an object, or a static field when owner is a class name. */
    static Object get(Object owner, String name) throws Exception {
        return field(owner, name).get(owner instanceof String ? null : owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner instanceof String ? null : owner, value);
    }

    /** A method of an object, or a static method when owner is a class name. */
    static Object call(Object owner, String name, Object... args) throws Exception {
        for (Class<?> c = owner instanceof String ? type((String) owner) : owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(owner instanceof String ? null : owner, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    static int state() throws Exception {
        return (Integer) get("Constant", "STATE_CURRENT");
    }

    static void waitState(int state, long millis) throws Exception {
        waitFor(() -> state() == state, millis);
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Waits until the display has handled every event sent to it so far: its events run one after another, in order. */
    static void handled() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        display().getDisplay().callSerially(done::countDown);
        if (!done.await(30, TimeUnit.SECONDS))
            throw new AssertionError("the display handles no events");
    }

    static void tap(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        Thread.sleep(100);
        display().pointerReleased(x, y);
        handled();
        Thread.sleep(300);
    }

    static void drag(int x1, int y1, int x2, int y2) throws Exception {
        display().pointerPressed(x1, y1);
        for (int i = 1; i <= 10; i++) {
            Thread.sleep(30);
            display().pointerDragged(x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        display().pointerReleased(x2, y2);
        handled();
        Thread.sleep(300);
    }

    static void key(int code) throws Exception {
        display().keyPressed(code);
        Thread.sleep(100);
        display().keyReleased(code);
        handled();
        Thread.sleep(300);
    }
}
