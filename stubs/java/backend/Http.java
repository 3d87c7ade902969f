// Stands in for the HTTP plumbing of the app's servers: request parsing (query, form, JSON,
// multipart), a small method + path-pattern router, JSON building and paging for the backend
// stand-in (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {
    }

    /** A handler answers a request with a JsonElement (status 200) or a Raw reply. */
    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A non-JSON reply (images, uploaded files). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** An error reply in the shape the app reads: {"status":n,"error":{"message":...}}. */
    static final class ApiError extends Exception {
        final int status;
        final JsonElement message;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            this.message = new JsonPrimitive(message);
        }

        /** Message as an object {field: text}; the app reads the first key's text. */
        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty(field, message);
            this.message = o;
        }

        JsonObject body() {
            JsonObject err = new JsonObject();
            err.add("message", message);
            return obj("status", status, "error", err);
        }
    }

    /** One multipart part. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final String[] groups;
        final HttpExchange exchange;
        JsonObject json;

        Req(HttpExchange ex, String rawQuery, byte[] body, String[] groups) {
            this.exchange = ex;
            this.groups = groups;
            parsePairs(rawQuery, query);
            String type = header("Content-Type");
            if (type == null) type = "";
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) parseMultipart(body, m.group(1), parts);
                for (Part p : parts) if (p.fileName == null) form.put(p.name, p.text());
            } else if (body.length > 0 && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Path group n of the route pattern. */
        String group(int n) {
            return groups[n];
        }

        int groupInt(int n) {
            return toInt(groups[n], 0);
        }

        /** The URL this server is reached at, ending in "/", for absolute links in answers. */
        String base() {
            String host = header("Host");
            if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            return "http://" + host + "/";
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int dflt) {
            return toInt(query.get(name), dflt);
        }

        /** A field from the form, the multipart text parts or the JSON body. */
        String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int fieldInt(String name, int dflt) {
            return toInt(field(name), dflt);
        }

        List<Part> files() {
            List<Part> out = new ArrayList<>();
            for (Part p : parts) if (p.fileName != null) out.add(p);
            return out;
        }
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void get(String regex, Handler h) {
            routes.add(new Route("GET", regex, h));
        }

        void post(String regex, Handler h) {
            routes.add(new Route("POST", regex, h));
        }

        void put(String regex, Handler h) {
            routes.add(new Route("PUT", regex, h));
        }
    }

    static int toInt(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double toDouble(String s, double dflt) {
        if (s == null) return dflt;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(byte[] body, String boundary, List<Part> into) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delim, headersEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    if (f.find()) p.fileName = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            p.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            into.add(p);
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON building ----

    /** obj("a", 1, "b", "x", ...) builds a JsonObject; values may be JSON, numbers, strings, lists, maps. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    @SuppressWarnings("unchecked")
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) o.add(e.getKey(), json(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** {"status":200,"data":data}. */
    static JsonObject ok(JsonElement data) {
        return obj("status", 200, "data", data);
    }

    /** A page of a list with the metaInfo block the app's models read (nextPage 0: this is the last page). */
    static final class Page<T> {
        final List<T> items;
        final JsonObject meta;

        Page(List<T> all, int page, int perPage) {
            if (perPage <= 0) perPage = 10;
            if (page <= 0) page = 1;
            int total = all.size();
            int totalPages = Math.max(1, (total + perPage - 1) / perPage);
            int from = Math.min(total, (page - 1) * perPage);
            int to = Math.min(total, from + perPage);
            items = all.subList(from, to);
            meta = obj("page", page, "perPage", perPage, "total", total, "allRecords", total,
                    "totalPages", totalPages, "offset", from, "pageRecords", to - from,
                    "pageFirstOffset", to > from ? from + 1 : 0, "pageLastOffset", to,
                    "firstPage", 1, "lastPage", totalPages,
                    "previousPage", page > 1 ? page - 1 : 1,
                    "nextPage", page < totalPages ? page + 1 : 0);
        }

        /** Offset (1-based position in the whole list) of item i of this page. */
        int offset(int i) {
            return meta.get("offset").getAsInt() + i + 1;
        }
    }
}
