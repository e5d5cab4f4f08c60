// Stand-in for the two remote servers the app calls: the more-apps server (HTTPS) and the sticker server (HTTP).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String STARTED = "stubserver.started";

    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) return;
        HttpServer http = null;
        try {
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            http = HttpServer.create(new InetSocketAddress(lo, 80), 0);
            http.createContext("/", StubServer::handle);
            http.setExecutor(pool);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StubServer::handle);
            https.setExecutor(pool);
            http.start();
            https.start();
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            if (http != null) http.stop(0);
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stub-keystore.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static File root() { return new File(System.getProperty("stubserver.root", "stubs/stubserver")); }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("..")) send(ex, 404, "text/plain", "not found".getBytes());
            else if (path.equals("/getshareapp") && "POST".equals(ex.getRequestMethod())) moreApps(ex);
            else if (path.startsWith("/icons/")) file(ex, new File(root(), path.substring(1)));
            else if (path.equals("/GetStorySticker")) stickers(ex);
            else if (path.startsWith("/stickers/")) file(ex, new File(root(), path.substring(1)));
            else send(ex, 404, "text/plain", "not found".getBytes());
        } catch (IOException | RuntimeException e) {
            fail(ex, e);
        } finally {
            ex.close();
        }
    }

    private static void moreApps(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String asking = null;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("package")) {
                asking = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        String text = new String(Files.readAllBytes(new File(root(), "moreapps.json").toPath()), StandardCharsets.UTF_8);
        JsonArray apps = JsonParser.parseString(text).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement app : apps) {
            JsonElement pkg = app.getAsJsonObject().get("package_name");
            if (pkg == null || !pkg.getAsString().equals(asking)) out.add(app);
        }
        sendJson(ex, out);
    }

    private static void stickers(HttpExchange ex) throws IOException {
        JsonArray out = new JsonArray();
        File[] cats = new File(root(), "stickers").listFiles(File::isDirectory);
        if (cats == null) throw new FileNotFoundException("no sticker folder under " + root());
        Arrays.sort(cats);
        for (File cat : cats) {
            String[] pngs = cat.list((d, n) -> n.endsWith(".png"));
            if (pngs == null || pngs.length == 0) continue;
            Arrays.sort(pngs);
            StringBuilder list = new StringBuilder();
            for (String p : pngs) {
                if (list.length() > 0) list.append(',');
                list.append("http://api.example/stickers/").append(cat.getName()).append('/').append(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", cat.getName());
            o.addProperty("image", "http://api.example/stickers/" + cat.getName() + "/" + pngs[0]);
            o.addProperty("sticker", list.toString());
            out.add(o);
        }
        sendJson(ex, out);
    }

    private static void file(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        send(ex, 200, f.getName().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void sendJson(HttpExchange ex, JsonArray data) throws IOException {
        JsonObject o = new JsonObject();
        o.add("data", data);
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A request whose data can't be read gets a 500 with a plain-text error body. */
    private static void fail(HttpExchange ex, Exception e) throws IOException {
        send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
