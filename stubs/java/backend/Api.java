// Stands in for the shared parts of the app servers' endpoints: authentication by access token
// (expired -> "Token Expired", unknown -> UnexpectedValueException, as the app's callbacks
// test), the login answer, and the JSON shapes several endpoints share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

abstract class Api {
    static final class Config {
        final long accessSeconds;
        final long refreshSeconds;
        final long otpSeconds;

        Config(long accessSeconds, long refreshSeconds, long otpSeconds) {
            this.accessSeconds = accessSeconds;
            this.refreshSeconds = refreshSeconds;
            this.otpSeconds = otpSeconds;
        }
    }

    final Data data;
    final State state;
    final Config config;

    Api(Data data, State state, Config config) {
        this.data = data;
        this.state = state;
        this.config = config;
    }

    abstract void register(Http.Router r);

    static String bearer(Http.Req r) {
        String h = r.header("Authorization");
        if (h == null) return null;
        return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
    }

    /** The student whose access token the request carries. */
    State.Student auth(Http.Req r) throws Http.ApiError {
        String t = bearer(r);
        State.Token token = t == null ? null : state.tokens.get(t);
        if (token == null || token.refresh) {
            throw new Http.ApiError(401, "token", "UnexpectedValueException: Wrong number of segments");
        }
        if (System.currentTimeMillis() > token.expiresAt) {
            throw new Http.ApiError(401, "token", "Token Expired");
        }
        return state.students.get(token.studentId);
    }

    State.Token issue(int studentId, boolean refresh) {
        State.Token t = new State.Token();
        t.value = (refresh ? "rt." : "at.") + state.randomHex(24);
        t.studentId = studentId;
        t.refresh = refresh;
        t.expiresAt = System.currentTimeMillis() + 1000L * (refresh ? config.refreshSeconds : config.accessSeconds);
        state.tokens.put(t.value, t);
        return t;
    }

    /** The uploaded picture, or a generated avatar until one is uploaded. */
    String picture(State.Student s, String base) {
        return s.profilePicture.isEmpty() ? base + "img/avatar/" + s.id + ".png" : Data.url(base, s.profilePicture);
    }

    /** userInfo block of the login and signup answers. */
    JsonObject loginUserInfo(State.Student s, String base) {
        return Http.obj("user_id", s.id, "user_type", "student", "user_group", "student",
                "primary_user_id", s.id, "primary_user_type", "student", "primary_user_group", "student",
                "utype", "student", "user_name", s.name(), "last_login", s.lastLogin,
                "profile_picture", picture(s, base), "is_primary_login", true,
                "org_id", 1, "org_type", "student");
    }

    /** {userInfo, accessToken, refreshToken} for a student who just logged in or signed up. */
    JsonObject login(State.Student s, String base) {
        s.lastLogin = Data.now();
        JsonObject d = Http.obj("userInfo", loginUserInfo(s, base),
                "accessToken", issue(s.id, false).value, "refreshToken", issue(s.id, true).value);
        return d;
    }

    /** userInfo block of list answers (applications, students). */
    JsonObject listUserInfo(State.Student s, String base) {
        JsonObject o = loginUserInfo(s, base);
        o.addProperty("has_multiple_logins", false);
        o.add("logins", new JsonArray());
        return o;
    }

    JsonObject staffJson(JsonObject staff, String base) {
        return Http.obj("id", Data.i(staff, "id"), "name", Data.s(staff, "name"), "role", Data.s(staff, "role"),
                "mobile", Data.s(staff, "mobile"), "profile_picture", base + "img/staff/" + Data.i(staff, "id") + ".png");
    }

    /** Country record as the country lists carry it. */
    JsonObject countryJson(JsonObject c, String base) {
        String flag = Data.url(base, Data.s(c, "flag"));
        return Http.obj("id", Data.i(c, "id"), "name", Data.s(c, "name"), "shortname", Data.s(c, "shortname"),
                "phonecode", Data.i(c, "phonecode"), "icon_png", flag, "icon_svg", flag,
                "has_icon", !flag.isEmpty(), "is_selected", false);
    }

    /** The app drops the first entry of its pick lists: the servers send a "Select ..." row first. */
    static JsonObject placeholder(String name) {
        return Http.obj("id", 0, "name", name, "shortname", "", "phonecode", 0, "icon_png", "", "icon_svg", "",
                "has_icon", false, "is_selected", false, "is_preferred", false, "is_visible", false);
    }

    /** {id, name} of each record, after a {0, placeholder} row when placeholder is not null. */
    static List<JsonObject> idNames(List<JsonObject> list, String placeholder) {
        List<JsonObject> out = new ArrayList<>();
        if (placeholder != null) out.add(Http.obj("id", 0, "name", placeholder));
        for (JsonObject o : list) out.add(Http.obj("id", Data.i(o, "id"), "name", Data.s(o, "name")));
        return out;
    }

    static JsonObject records(String key, List<?> items) {
        return Http.obj("has" + Character.toUpperCase(key.charAt(0)) + key.substring(1), !items.isEmpty(), key, items);
    }

    static JsonObject message(String text) {
        return Http.ok(Http.obj("message", text));
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
