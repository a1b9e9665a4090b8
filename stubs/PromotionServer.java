// Stand-in for the promotion server (a game's server is not rebuilt here): plain Java SE HTTP on loopback.
// It answers the list request of com.elmerio.promotion with a few items built from the request's
// category and language, and serves each listed icon as PNG bytes.
// Run: java stubs/PromotionServer.java [port]   (default 8765, the JAD's Promotion-Server setting)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class PromotionServer {
    static final int ITEMS = 4;
    static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/promotion/newpromotion1.aspx", PromotionServer::list);
        server.createContext("/icon/", PromotionServer::icon);
        server.start();
        System.out.println("promotion server stand-in on http://127.0.0.1:" + port);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** listofitem=N#titleI=...#imageurlI=...#appurlI=...#descriptionI=...# */
    static void list(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String category = q.getOrDefault("categories_a", "Games"), language = q.getOrDefault("language_a", "English");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        StringBuilder b = new StringBuilder("listofitem=" + ITEMS + "#");
        for (int i = 0; i < ITEMS; i++) {
            b.append("title").append(i).append('=').append(category).append(' ').append(i + 1).append('#');
            b.append("imageurl").append(i).append('=').append(base).append("/icon/").append(i).append(".png#");
            b.append("appurl").append(i).append('=').append(base).append("/app/").append(category).append(i + 1).append(".jad#");
            b.append("description").append(i).append('=').append(category).append(' ').append(i + 1)
                    .append(", a game in ").append(language).append(" from the ").append(category).append(" shelf.#");
        }
        send(ex, "text/plain", b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A 50x50 icon in the item's colour. */
    static void icon(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int i = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1, path.indexOf(".png")));
        BufferedImage img = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(COLORS[i % COLORS.length]);
        g.fillRect(0, 0, 50, 50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
