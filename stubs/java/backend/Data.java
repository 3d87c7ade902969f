// Stands in for the reference data of the app's servers (inventory, dashboard content): loads
// the plain data file /backend/data.json from the class path and answers look-ups on it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Data {
    final JsonObject root;

    Data(JsonObject root) {
        this.root = root;
    }

    static Data load() {
        try (InputStream in = Data.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("/backend/data.json is not on the class path");
            return new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject byId(String name, int id) {
        for (JsonObject o : list(name)) if (i(o, "id") == id) return o;
        return null;
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    int num(String name) {
        return root.get(name).getAsInt();
    }

    static int i(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static double d(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- derived look-ups ----

    String countryName(int id) {
        return s(byId("countries", id), "name");
    }

    JsonObject institution(int id) {
        return byId("institutions", id);
    }

    JsonObject program(int id) {
        return byId("programs", id);
    }

    JsonObject status(int id) {
        return byId("applicationStatuses", id);
    }

    JsonObject staffByRole(String role) {
        for (JsonObject s : list("staff")) if (s(s, "role").equals(role)) return s;
        return null;
    }

    /** A path in the data file made absolute against the server's base, or "" for none. */
    static String url(String base, String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : base + path;
    }

    // ---- dates ----

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STEP_DATE = DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.ENGLISH);

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DATE);
    }

    // ---- images ----

    /** A small PNG whose colour follows the name, served for flags, logos and icons. */
    static byte[] image(String name) {
        BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(h & 0xffffff));
        g.fillRect(0, 0, 48, 32);
        g.setColor(new Color(~h & 0xffffff));
        g.fillRect(0, 12, 48, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
