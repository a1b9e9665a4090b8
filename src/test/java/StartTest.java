import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The game starts with logo, splash, then the main menu, and the splash end runs the connection check. */
public class StartTest {
    @Test
    public void logoSplashThenMenu() throws Exception {
        AtomicInteger asked = new AtomicInteger(); // a server at the JAD's address without the promotion page
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Emulator.port), 0);
        server.createContext("/", ex -> {
            asked.incrementAndGet();
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        Emulator.start("CutTheEqual");
        Emulator.waitState(Constant.LOGO_STATE, 10000);
        assertTrue(Emulator.current().getClass().getName().equals("CutTheEqualCanvas"));
        Emulator.waitState(Constant.SPLASH_STATE, 10000);
        Emulator.waitState(Constant.MENU_STATE, 10000);
        Object canvas = Emulator.current();
        Emulator.waitFor(() -> !"Invalid".equals(Emulator.get(canvas, "strTestConnection")), 3000);
        assertEquals("failed", Emulator.get(canvas, "strTestConnection"));
        Thread.sleep(1000);
        assertEquals(1, asked.get()); // the check asks once
        String url = (String) Emulator.get(Emulator.get(canvas, "testConnection"), "url");
        assertTrue(url, url.startsWith(Emulator.server + "/promotion/newpromotion1.aspx?screentype=1&categories_a=Arcade"));
    }
}
