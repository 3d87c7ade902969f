// Stands in for the app's servers (the RetrofitClientManager_Url1/2/3 base URLs, the states and
// cities inventory host and the news sites): a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the EndpointManager paths from state kept in memory and
// the reference data in /backend/data.json.
//
// Start:  java -cp <classes>:<gson jar> backend.BackendServer [port]   (default port 8089; 0 = free port)
// In a test: BackendServer server = BackendServer.start(0); server.pointAppHere(); ... server.stop();
//
// System properties read by the app (each defaults to the app's own URL):
//   stu.url1           base URL of RetrofitClientManager_Url1 (must end in "/"), e.g. http://127.0.0.1:8089/
//   stu.url2           base URL of RetrofitClientManager_Url2 (uploads), same server
//   stu.url3           base URL of RetrofitClientManager_Url3 (unused by the jobs), same server
//   stu.inventory.url  host of the absolute states/cities URLs (ApiResponses), ending in "/"
//   stu.news.url       the whole absolute news URL (…/wp/v2/posts?status=publish) of the five news callers
// They are read once, when the classes that use them load: set them before the app starts.
//
// System properties read by the server:
//   backend.port                 port when no argument is given (default 8089)
//   backend.accessTokenSeconds   access token lifetime (default 3600)
//   backend.refreshTokenSeconds  refresh token lifetime (default 2592000)
//   backend.otpSeconds           OTP lifetime (default 600)
//
// OTPs are written to standard output as "[sms] to +<code> <mobile>: <otp> ...", as an SMS
// gateway would deliver them.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

public final class BackendServer {
    private final HttpServer server;
    private final Http.Router router = new Http.Router();
    final State state = new State();
    final Data data = Data.load();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Api.Config config = new Api.Config(
                Long.getLong("backend.accessTokenSeconds", 3600L),
                Long.getLong("backend.refreshTokenSeconds", 2592000L),
                Long.getLong("backend.otpSeconds", 600L));
        new AccountApi(data, state, config).register(router);
        new CatalogApi(data, state, config).register(router);
        new ApplicationApi(data, state, config).register(router);
        new CommunityApi(data, state, config).register(router);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        System.out.println("[backend] listening on " + s.url());
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Sets the app's URL properties (see the top of this file) to this server. */
    public void pointAppHere() {
        System.setProperty("stu.url1", url());
        System.setProperty("stu.url2", url());
        System.setProperty("stu.url3", url());
        System.setProperty("stu.inventory.url", url());
        System.setProperty("stu.news.url", url() + "wp/v2/posts?status=publish");
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        start(port);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String path = ex.getRequestURI().getRawPath();
        try {
            byte[] body = Http.readAll(ex.getRequestBody());
            String p = java.net.URLDecoder.decode(path, StandardCharsets.UTF_8);
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            Object answer = null;
            boolean pathKnown = false;
            for (Http.Route r : router.routes) {
                Matcher m = r.pattern.matcher(p);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                String[] groups = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) groups[i] = m.group(i);
                Http.Req req = new Http.Req(ex, ex.getRequestURI().getRawQuery(), body, groups);
                synchronized (state) {
                    answer = r.handler.handle(req);
                }
                break;
            }
            if (answer == null) {
                throw pathKnown ? new Http.ApiError(405, "Method Not Allowed") : new Http.ApiError(404, "Not Found");
            }
            if (answer instanceof Http.Raw) {
                Http.Raw raw = (Http.Raw) answer;
                status = raw.status;
                type = raw.contentType;
                out = raw.body;
            } else {
                JsonElement json = (JsonElement) answer;
                status = json.isJsonObject() && json.getAsJsonObject().has("status")
                        ? json.getAsJsonObject().get("status").getAsInt() : 200;
                out = json.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Http.ApiError e) {
            status = e.status;
            out = e.body().toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new Http.ApiError(500, String.valueOf(e)).body().toString().getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }
}
