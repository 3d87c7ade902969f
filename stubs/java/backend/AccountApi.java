// Stands in for the account, profile, preference, notification and location endpoints of the
// app's servers: phone sign-in with OTP (sent to the log as an SMS), passcodes, signup, tokens
// and their refresh, the profile and its picture, study preferences, referral code,
// notifications, countries/states/cities, and the served images and uploaded files.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class AccountApi extends Api {
    AccountApi(Data data, State state, Config config) {
        super(data, state, config);
    }

    @Override
    void register(Http.Router r) {
        r.post("account/verifyMobile", this::requestOtp);
        r.post("account/verifyStudent", this::verifyOtp);
        r.post("account/login", this::login);
        r.post("account/signupStudent", this::signup);
        r.post("account/registerNewDevice", this::registerDevice);
        r.get("account/refresh", this::refresh);
        r.get("account/me", this::me);
        r.post("profile/setPassCode", this::setPasscode);
        r.get("profile/studentPreferences", this::getPreferences);
        r.post("profile/studentPreferences", this::setPreferences);
        r.post("api/fileuploads/profile_picture", this::uploadPicture);
        r.get("dashboard/referralCode", this::referralCode);
        r.get("notifications", this::notifications);
        r.get("inventory/countries", req -> countries(req, data.list("countries")));
        r.get("inventory/states/(\\d+)/country", req -> places(req, data.where("states", s -> Data.i(s, "countryId") == req.groupInt(1))));
        r.get("inventory/cities/(\\d+)/state", req -> places(req, data.where("cities", c -> Data.i(c, "stateId") == req.groupInt(1))));
        r.get("img/(.+)\\.png", req -> new Http.Raw(200, "image/png", Data.image(req.group(1))));
        r.get("files/(\\d+)/.*", this::file);
    }

    // ---- sign-in ----

    private Object requestOtp(Http.Req r) throws Http.ApiError {
        String country = r.field("country");
        String mobile = r.field("mobile");
        if (mobile == null || mobile.replaceAll("[^0-9]", "").isEmpty()) {
            throw new Http.ApiError(400, "mobile", "The mobile field is required.");
        }
        String via = r.field("otpVia") == null ? "sms" : r.field("otpVia");
        State.Otp otp = new State.Otp();
        otp.id = String.valueOf(state.id());
        otp.country = State.phoneKey(country, "").replace("-", "");
        otp.mobile = mobile.replaceAll("[^0-9]", "");
        otp.via = via;
        otp.code = 1000 + state.random.nextInt(9000);
        otp.expiresAt = System.currentTimeMillis() + 1000L * config.otpSeconds;
        state.otps.put(otp.id, otp);
        System.out.println("[" + via + "] to +" + otp.country + " " + otp.mobile + ": " + otp.code
                + " is your verification code. It expires in " + (config.otpSeconds / 60) + " minutes.");
        return Http.ok(Http.obj("otpInfo", Http.obj("id", otp.id, "mobile_country_code", otp.country,
                "mobile", otp.mobile, "otp", via)));
    }

    /** True when an unexpired OTP sent to this phone has this code. */
    private boolean otpMatches(String country, String mobile, String code) {
        int given = Http.toInt(code, -1);
        String key = State.phoneKey(country, mobile);
        long now = System.currentTimeMillis();
        for (State.Otp o : state.otps.values()) {
            if (State.phoneKey(o.country, o.mobile).equals(key) && o.code == given && o.expiresAt >= now) return true;
        }
        return false;
    }

    private Object verifyOtp(Http.Req r) throws Http.ApiError {
        String country = r.field("country");
        String mobile = r.field("mobile");
        if (!otpMatches(country, mobile, r.field("otp"))) throw new Http.ApiError(400, "otp", "OTP is not Correct");
        String key = State.phoneKey(country, mobile);
        State.Lead lead = state.leads.get(key);
        if (lead == null) {
            lead = new State.Lead();
            lead.id = state.id();
            lead.country = country;
            lead.mobile = mobile;
            state.leads.put(key, lead);
        }
        lead.verified = true;
        State.Student s = state.studentByPhone(country, mobile);
        boolean hasProfile = s != null;
        return Http.ok(Http.obj(
                "leadInfo", Http.obj("leadId", lead.id, "studentId", hasProfile ? s.id : 0),
                "hasProfile", hasProfile, "isVerified", true,
                "hasPreferencesSet", hasProfile && s.prefs.isSet(),
                "hasPassCodeSet", hasProfile && s.passcode != null,
                "hasPassportSet", hasProfile && s.prefs.hasPassport != null,
                "requestUrl", hasProfile ? "account/login" : "account/signupStudent",
                "requestData", Http.obj("country", country, "mobile", mobile, "otp", r.field("otp"),
                        "type", "phone", "passwordType", "otp")));
    }

    private Object login(Http.Req r) throws Http.ApiError {
        String country = r.field("country");
        String mobile = r.field("mobile");
        State.Student s = state.studentByPhone(country, mobile);
        if (s == null) throw new Http.ApiError(404, "mobile", "Student is not registered");
        if ("otp".equals(r.field("passwordType"))) {
            if (!otpMatches(country, mobile, r.field("otp"))) throw new Http.ApiError(400, "otp", "OTP is not Correct");
        } else {
            if (s.passcode == null) throw new Http.ApiError(400, "passCode", "Passcode is not set");
            if (s.passcode != r.fieldInt("passCode", -1)) throw new Http.ApiError(400, "passCode", "Passcode is not Correct");
        }
        return Http.ok(login(s, r.base()));
    }

    private Object signup(Http.Req r) throws Http.ApiError {
        String country = r.field("country");
        String mobile = r.field("mobile");
        State.Lead lead = state.leads.get(State.phoneKey(country, mobile));
        if (lead == null || !lead.verified || !otpMatches(country, mobile, r.field("otp"))) {
            throw new Http.ApiError(400, "otp", "OTP is not Correct");
        }
        if (state.studentByPhone(country, mobile) != null) {
            throw new Http.ApiError(400, "mobile", "Student is already registered");
        }
        State.Student referrer = null;
        String code = r.field("referralCode");
        if (code != null && !code.isEmpty()) {
            referrer = state.studentByReferral(code);
            if (referrer == null) throw new Http.ApiError(400, "referralCode", "Referral code is not valid");
        }
        State.Student s = new State.Student();
        s.id = state.id();
        s.country = country;
        s.mobile = mobile;
        s.firstName = nz(r.field("firstName"));
        s.lastName = nz(r.field("lastName"));
        s.email = nz(r.field("email"));
        s.dob = nz(r.field("dob"));
        s.gender = nz(r.field("gender"));
        s.countryId = r.fieldInt("countryId", 0);
        s.stateId = r.fieldInt("stateId", 0);
        s.cityId = r.fieldInt("cityId", 0);
        s.referredBy = referrer == null ? 0 : referrer.id;
        s.referralCode = "STU" + s.id + state.randomHex(2).toUpperCase();
        s.createdAt = Data.now();
        state.students.put(s.id, s);
        state.notify(s.id, "Welcome", "Your profile has been created, " + s.firstName + ".");
        if (referrer != null) state.notify(referrer.id, "New referral", s.name() + " signed up with your referral code.");
        JsonObject d = login(s, r.base());
        d.add("studentInfo", Http.obj("leadId", lead.id, "studentId", s.id));
        return Http.ok(d);
    }

    private Object registerDevice(Http.Req r) throws Http.ApiError {
        auth(r);
        return message("Device registered");
    }

    private Object refresh(Http.Req r) throws Http.ApiError {
        String t = bearer(r);
        State.Token token = t == null ? null : state.tokens.get(t);
        if (token == null || !token.refresh || System.currentTimeMillis() > token.expiresAt) {
            throw new Http.ApiError(401, "Refresh token is not valid");
        }
        return Http.ok(Http.obj("accessToken", issue(token.studentId, false).value));
    }

    private Object setPasscode(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        int passCode = r.fieldInt("passCode", -1);
        if (passCode < 0) throw new Http.ApiError(400, "passCode", "The passCode field is required.");
        if ("update".equals(r.field("method"))) {
            if (s.passcode == null || s.passcode != r.fieldInt("oldPassCode", -1)) {
                throw new Http.ApiError(400, "Old Passcode is not Correct.");
            }
            state.notify(s.id, "Passcode changed", "Your passcode was changed.");
        }
        s.passcode = passCode;
        return message("Passcode saved");
    }

    // ---- profile ----

    private Object me(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        String base = r.base();
        List<String> roles = new ArrayList<>();
        roles.add("student");
        if (!state.referredBy(s.id).isEmpty()) roles.add("scout");
        return Http.ok(Http.obj("userInfo", Http.obj(
                "roles", roles, "id", s.id, "name", s.name(), "created_at", s.createdAt,
                "mobile", s.mobileNumber(), "mobile_country_code", s.countryCode(),
                "email", s.email, "dob", s.dob, "gender", s.gender, "marital_status", s.maritalStatus,
                "profile_picture", picture(s, base), "referralCode", s.referralCode, "last_login", s.lastLogin,
                "hasMultipleLogins", false,
                "logins", Collections.singletonList(Http.obj("org_id", 1, "user_group", "student",
                        "user_type", "student", "org_type", "student", "user_id", s.id)),
                "country", data.countryName(s.countryId), "countryId", s.countryId,
                "state", Data.s(data.byId("states", s.stateId), "name"), "stateId", s.stateId,
                "city", Data.s(data.byId("cities", s.cityId), "name"), "cityId", s.cityId)));
    }

    private Object uploadPicture(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<Http.Part> files = r.files();
        if (files.isEmpty()) throw new Http.ApiError(400, "file", "The file field is required.");
        State.FileRec f = ApplicationApi.store(state, s, "profile_picture", files.get(0));
        f.saved = true;
        s.profilePicture = ApplicationApi.filePath(f);
        int w = 0;
        int h = 0;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(f.data));
            if (img != null) {
                w = img.getWidth();
                h = img.getHeight();
            }
        } catch (java.io.IOException ignored) {
            // not an image the JDK reads: sizes stay 0
        }
        return Http.ok(Http.obj("fileInfo", Http.obj("file_ext", f.ext, "file_name", f.name,
                "file_path", s.profilePicture, "file_size", Http.obj("size", f.data.length),
                "file_url", r.base() + s.profilePicture, "image_height", h, "image_width", w)));
    }

    private Object referralCode(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        return Http.ok(Http.obj("referralCodeInfo", Http.obj("code", s.referralCode,
                "url", r.base() + "signup?referralCode=" + s.referralCode)));
    }

    // ---- preferences ----

    private Object getPreferences(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Prefs p = s.prefs;
        List<JsonObject> info = new ArrayList<>();
        JsonObject country = data.byId("countries", p.countryId);
        info.add(pref(1, country == null ? null
                : Http.obj("id", p.countryId, "name", Data.s(country, "name"), "value", 0)));
        JsonObject disc = data.byId("disciplines", p.disciplineId);
        info.add(pref(2, disc == null ? null
                : Http.obj("id", p.disciplineId, "name", Data.s(disc, "name"), "value", 0)));
        JsonObject edu = data.byId("educationLevels", p.educationId);
        info.add(pref(3, edu == null ? null
                : Http.obj("id", p.educationId, "name", Data.s(edu, "name"), "value", (int) Math.round(p.marks))));
        info.add(pref(4, p.hasPassport == null ? null
                : Http.obj("id", 0, "name", p.hasPassport, "value", 0)));
        JsonObject ets = data.byId("englishTests", p.etsId);
        JsonObject etsValue = null;
        if (ets != null) {
            List<JsonObject> details = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Double> e : p.ets.entrySet()) {
                String label = etsLabel(ets, e.getKey());
                details.add(Http.obj("name", e.getKey(), "label", label, "value", e.getValue()));
                if (text.length() > 0) text.append(", ");
                text.append(label).append(' ').append(e.getValue());
            }
            etsValue = Http.obj("id", p.etsId, "name", Data.s(ets, "name"), "value", 0,
                    "has_ets", !details.isEmpty(), "ets_text", text.toString(), "ets_details", details);
        }
        info.add(pref(5, etsValue));
        return Http.ok(Http.obj("hasPreferencesInfo", true, "preferencesInfo", info));
    }

    /** A preference row; its name and unique string come from the data file. */
    private JsonObject pref(int id, JsonObject value) {
        JsonObject pref = data.byId("preferences", id);
        return Http.obj("id", id, "preference_name", Data.s(pref, "name"), "preference_unique_string", Data.s(pref, "key"),
                "hasPreferenceValue", value != null, "preferenceValue", value);
    }

    private static String etsLabel(JsonObject test, String field) {
        for (JsonObject f : Data.objs(test, "fields")) {
            if (Data.s(f, "name").equals(field)) return Data.s(f, "label");
            for (JsonObject g : Data.objs(f, "group")) {
                if (Data.s(g, "name").equals(field)) return Data.s(f, "label") + " " + Data.s(g, "label");
            }
        }
        return field;
    }

    private Object setPreferences(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Prefs p = s.prefs;
        if (r.fieldInt("countryWantToStudyIn", 0) != 0) p.countryId = r.fieldInt("countryWantToStudyIn", 0);
        if (r.fieldInt("areaOfInterest", 0) != 0) p.disciplineId = r.fieldInt("areaOfInterest", 0);
        if (r.fieldInt("educationQualifications", 0) != 0) {
            p.educationId = r.fieldInt("educationQualifications", 0);
            p.marks = Http.toDouble(r.field("educationQualificationsMarks"), 0);
        }
        if (r.fieldInt("iWantToDo", 0) != 0) p.iWantToDo = r.fieldInt("iWantToDo", 0);
        if (r.field("hasPassport") != null) p.hasPassport = r.field("hasPassport");
        int etsId = r.fieldInt("englishTestScore", 0);
        if (etsId != 0) {
            p.etsId = etsId;
            p.ets.clear();
            JsonObject test = data.byId("englishTests", etsId);
            for (JsonObject f : Data.objs(test, "fields")) {
                List<JsonObject> leaves = f.has("group") ? Data.objs(f, "group") : Collections.singletonList(f);
                for (JsonObject leaf : leaves) {
                    String name = Data.s(leaf, "name");
                    if (r.field(name) != null) p.ets.put(name, Http.toDouble(r.field(name), 0));
                }
            }
        }
        if (r.fieldInt("passCode", 0) != 0) s.passcode = r.fieldInt("passCode", 0);
        if (p.isSet() && p.setAt.isEmpty()) p.setAt = Data.now();
        return Http.ok(Http.obj("message", "Preferences saved", "hasPreferencesSet", p.isSet()));
    }

    // ---- notifications ----

    private Object notifications(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<State.Notification> mine = new ArrayList<>();
        for (State.Notification n : state.notifications) if (n.studentId == s.id) mine.add(0, n);
        if ("yes".equals(r.q("hasUnread"))) {
            int unread = 0;
            for (State.Notification n : mine) if (!n.read) unread++;
            return Http.ok(Http.obj("hasRecordsInfo", unread > 0, "unreadCount", unread));
        }
        Http.Page<State.Notification> page = new Http.Page<>(mine, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Notification n = page.items.get(i);
            out.add(Http.obj("id", n.id, "title", n.title, "content", n.content, "created_at", n.createdAt,
                    "offset", page.offset(i), "read_status", n.read));
        }
        for (State.Notification n : page.items) n.read = true;
        return Http.ok(Http.obj("metaInfo", page.meta, "filtersInfo", new ArrayList<>(),
                "hasRecordsInfo", !out.isEmpty(), "recordsInfo", out));
    }

    // ---- locations ----

    private Object countries(Http.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        out.add(placeholder("Select Country"));
        for (JsonObject c : list) out.add(countryJson(c, r.base()));
        return Http.ok(records("recordInfo", out));
    }

    /** States and cities in the country-list shape. */
    private Object places(Http.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        out.add(placeholder("Select"));
        for (JsonObject p : list) {
            out.add(Http.obj("id", Data.i(p, "id"), "name", Data.s(p, "name"), "shortname", "", "phonecode", 0,
                    "icon_png", "", "icon_svg", "", "has_icon", false, "is_selected", false));
        }
        return Http.ok(records("recordInfo", out));
    }

    private Object file(Http.Req r) throws Http.ApiError {
        State.FileRec f = state.files.get(r.groupInt(1));
        if (f == null) throw new Http.ApiError(404, "File not found");
        return new Http.Raw(200, f.contentType == null ? "application/octet-stream" : f.contentType, f.data);
    }
}
