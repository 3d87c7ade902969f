// Stands in for the inventory and dashboard endpoints of the app's servers: pick lists, English
// tests, institutions, campuses, intakes, programs (search, filters, recommendations from the
// student's preferences, shortlist), top countries by applications, offers, webinars and the
// news feed (WordPress posts shape), all from /backend/data.json and the state.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CatalogApi extends Api {
    CatalogApi(Data data, State state, Config config) {
        super(data, state, config);
    }

    @Override
    void register(Http.Router r) {
        r.get("inventory/collegeCountries", this::collegeCountries);
        r.get("inventory/disciplines", this::disciplines);
        r.get("inventory/education", req -> Http.ok(records("recordInfo", idNames(data.list("educationLevels"), null))));
        r.get("inventory/ets", this::ets);
        r.get("inventory/studyLevels", req -> Http.ok(records("recordInfo", idNames(data.list("studyLevels"), "Select Study Level"))));
        r.get("inventory/intakes", req -> Http.ok(records("recordInfo", idNames(data.list("intakes"), "Select Intake"))));
        r.get("inventory/rangeSlider", req -> Http.ok(Http.obj("hasRecordInfo", true, "recordInfo", data.obj("rangeSlider"))));
        r.get("inventory/institutionsList", this::institutions);
        r.get("inventory/institutionDropdown(?:/countryId/(\\d+))?", this::institutionDropdown);
        r.get("inventory/campusesByInstitution/institutionId/(\\d+)", this::campuses);
        r.get("inventory/intakesByInstitution/institutionId/(\\d+)", this::institutionIntakes);
        r.get("inventory/programsByintake", this::programsByIntake);
        r.get("inventory/programsList", this::programs);
        r.post("process/programShortlist", req -> shortlist(req, true));
        r.post("process/programShortlist/unshortlist", req -> shortlist(req, false));
        r.get("dashboard/topCountriesByApplicationCount", this::topCountries);
        r.get("dashboard/offersAndUpdates", this::offers);
        r.get("webinars", this::webinars);
        r.get("wp/v2/posts", this::news);
    }

    private Object collegeCountries(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        out.add(placeholder("Select Country"));
        for (JsonObject cc : data.list("collegeCountries")) {
            JsonObject c = countryJson(data.byId("countries", Data.i(cc, "countryId")), r.base());
            c.addProperty("is_preferred", cc.get("preferred").getAsBoolean());
            c.addProperty("is_visible", true);
            out.add(c);
        }
        return Http.ok(records("recordInfo", out));
    }

    private Object disciplines(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        out.add(Http.obj("id", 0, "name", "Select Interest", "icon_png", "", "icon_png_high", "", "has_icon", false,
                "is_selected", false, "position", 0));
        int position = 1;
        for (JsonObject d : data.list("disciplines")) {
            String icon = Data.url(r.base(), Data.s(d, "icon"));
            out.add(Http.obj("id", Data.i(d, "id"), "name", Data.s(d, "name"), "icon_png", icon, "icon_png_high", icon,
                    "has_icon", !icon.isEmpty(), "is_selected", false, "position", position++));
        }
        return Http.ok(records("recordInfo", out));
    }

    private Object ets(Http.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : data.list("englishTests")) {
            List<JsonObject> fields = new ArrayList<>();
            for (JsonObject f : Data.objs(t, "fields")) {
                if (f.has("group")) {
                    List<JsonObject> nested = new ArrayList<>();
                    for (JsonObject g : Data.objs(f, "group")) nested.add(field(g, false));
                    fields.add(Http.obj("type", "group", "name", Data.s(f, "label").toLowerCase(Locale.ROOT).replace(' ', '_'),
                            "label", Data.s(f, "label"), "field_type", "group", "is_input", false, "is_group", true,
                            "maximum", 0, "minimum", 0, "step", 0, "value", 0, "fields", nested));
                } else {
                    fields.add(field(f, true));
                }
            }
            out.add(Http.obj("id", Data.i(t, "id"), "name", Data.s(t, "name"), "has_fields", !fields.isEmpty(), "fields", fields));
        }
        return Http.ok(records("recordInfo", out));
    }

    private static JsonObject field(JsonObject f, boolean top) {
        JsonObject o = Http.obj("type", "range", "name", Data.s(f, "name"), "label", Data.s(f, "label"),
                "field_type", "number", "is_input", true, "maximum", Data.d(f, "maximum"),
                "minimum", Data.d(f, "minimum"), "step", Data.d(f, "step"), "value", Data.d(f, "minimum"));
        if (top) {
            o.addProperty("is_group", false);
            o.add("fields", Http.arr(new ArrayList<>()));
        }
        return o;
    }

    // ---- institutions ----

    private JsonObject institutionJson(JsonObject i, String base) {
        int id = Data.i(i, "id");
        List<JsonObject> campusNames = new ArrayList<>();
        for (JsonObject c : data.where("campuses", c -> Data.i(c, "institutionId") == id)) {
            campusNames.add(Http.obj("name", Data.s(c, "name")));
        }
        return Http.obj("institutionId", id, "institutionName", Data.s(i, "name"),
                "countryName", data.countryName(Data.i(i, "countryId")), "institutionType", Data.s(i, "type"),
                "institutionUrl", Data.s(i, "url"), "is_pgwp", Data.i(i, "isPgwp"), "is_public", Data.i(i, "isPublic"),
                "logo", Data.url(base, Data.s(i, "logo")), "shoreType", Data.s(i, "shoreType"),
                "programCount", data.where("programs", p -> Data.i(p, "institutionId") == id).size(),
                "campusName", campusNames);
    }

    private Object institutions(Http.Req r) {
        List<JsonObject> all = data.list("institutions");
        Http.Page<JsonObject> page = new Http.Page<>(all, r.qInt("page", 1), r.qInt("perPage", 20));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : page.items) out.add(institutionJson(i, r.base()));
        return Http.ok(Http.obj("metaInfo", page.meta, "recordsInfo", out));
    }

    private Object institutionDropdown(Http.Req r) {
        String country = r.group(1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : data.list("institutions")) {
            if (country != null && Data.i(i, "countryId") != Integer.parseInt(country)) continue;
            out.add(Http.obj("id", Data.i(i, "id"), "name", Data.s(i, "name"), "logo", Data.url(r.base(), Data.s(i, "logo")),
                    "countryName", data.countryName(Data.i(i, "countryId")), "url", Data.s(i, "url")));
        }
        return Http.ok(Http.obj("recordsInfo", out));
    }

    private Object campuses(Http.Req r) throws Http.ApiError {
        JsonObject inst = data.institution(r.groupInt(1));
        if (inst == null) throw new Http.ApiError(404, "Institution not found.");
        List<JsonObject> list = data.where("campuses", c -> Data.i(c, "institutionId") == r.groupInt(1));
        if (list.isEmpty()) throw new Http.ApiError(404, "No Campus Found.");
        String logo = Data.url(r.base(), Data.s(inst, "logo"));
        return Http.ok(Http.obj("recordsInfo", idNames(list, null),
                "institutionInfo", Http.obj("id", Data.i(inst, "id"), "name", Data.s(inst, "name"), "logo", logo,
                        "url", Data.s(inst, "url"), "countryName", data.countryName(Data.i(inst, "countryId")),
                        "is_public", Data.i(inst, "isPublic"), "isLogo", logo.isEmpty() ? 0 : 1, "logoInfo", new ArrayList<>())));
    }

    private Object institutionIntakes(Http.Req r) {
        Map<Integer, JsonObject> intakes = new LinkedHashMap<>();
        for (JsonObject p : data.where("programs", p -> Data.i(p, "institutionId") == r.groupInt(1))) {
            for (int id : Data.ints(p, "intakes")) intakes.put(id, data.byId("intakes", id));
        }
        List<JsonObject> sorted = new ArrayList<>(intakes.values());
        sorted.sort(Comparator.comparingInt(o -> Data.i(o, "id")));
        return Http.ok(Http.obj("recordsInfo", idNames(sorted, null)));
    }

    private Object programsByIntake(Http.Req r) {
        int inst = r.qInt("institutionId", 0);
        int campus = r.qInt("campusId", 0);
        int intake = r.qInt("intakeId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : data.list("programs")) {
            if (inst != 0 && Data.i(p, "institutionId") != inst) continue;
            if (intake != 0 && !Data.ints(p, "intakes").contains(intake)) continue;
            List<JsonObject> camps = Data.objs(p, "campuses");
            if (campus != 0 && camps.stream().noneMatch(c -> Data.i(c, "campusId") == campus)) continue;
            List<String> names = new ArrayList<>();
            List<JsonObject> encoded = new ArrayList<>();
            for (JsonObject c : camps) {
                names.add(Data.s(data.byId("campuses", Data.i(c, "campusId")), "name"));
                encoded.add(Http.obj("application_fee", fee(p, Data.i(c, "applicationFee")), "tuition_fee", fee(p, Data.i(c, "tuitionFee"))));
            }
            List<String> ets = new ArrayList<>();
            for (JsonObject e : Data.objs(p, "ets")) ets.add(Data.s(e, "scoreName") + " " + Data.s(e, "min_score"));
            List<String> intakeNames = new ArrayList<>();
            for (int id : Data.ints(p, "intakes")) intakeNames.add(Data.s(data.byId("intakes", id), "name"));
            out.add(Http.obj("id", Data.i(p, "id"), "name", Data.s(p, "name"), "campuses", String.join(", ", names),
                    "campuses_encoded", encoded, "ets", String.join(", ", ets), "intakes", String.join(", ", intakeNames),
                    "duration", Data.i(p, "duration"), "is_selected", 0, "url", r.base() + "programs/" + Data.i(p, "id")));
        }
        return Http.ok(Http.obj("recordsInfo", out));
    }

    private static String fee(JsonObject program, int amount) {
        return Data.s(program, "currencySymbol") + amount;
    }

    // ---- programs ----

    /** Program record as every programsList answer carries it. */
    JsonObject programJson(JsonObject p, String base) {
        JsonObject inst = data.institution(Data.i(p, "institutionId"));
        List<JsonObject> ets = new ArrayList<>();
        for (JsonObject e : Data.objs(p, "ets")) {
            ets.add(Http.obj("scoreName", Data.s(e, "scoreName"), "min_score", Data.d(e, "min_score"), "score", Data.d(e, "score")));
        }
        List<JsonObject> intakes = new ArrayList<>();
        List<JsonObject> open = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int id : Data.ints(p, "intakes")) {
            String name = Data.s(data.byId("intakes", id), "name");
            intakes.add(Http.obj("intakeId", id, "intake", name));
            int year = id > today.getMonthValue() ? today.getYear() : today.getYear() + 1;
            open.add(Http.obj("intakeName", name, "intakeYear", String.valueOf(year)));
        }
        List<JsonObject> campuses = new ArrayList<>();
        for (JsonObject c : Data.objs(p, "campuses")) {
            campuses.add(Http.obj("campusId", Data.i(c, "campusId"), "programCode", Data.s(c, "programCode"),
                    "campusName", Data.s(data.byId("campuses", Data.i(c, "campusId")), "name"),
                    "applicationFee", String.valueOf(Data.i(c, "applicationFee")), "tuitionFee", String.valueOf(Data.i(c, "tuitionFee"))));
        }
        String logo = Data.url(base, Data.s(inst, "logo"));
        return Http.obj("programId", Data.i(p, "id"), "programName", Data.s(p, "name"),
                "institutionId", Data.i(p, "institutionId"), "institutionName", Data.s(inst, "name"),
                "countryName", data.countryName(Data.i(inst, "countryId")), "hasLogo", logo.isEmpty() ? 0 : 1, "logo", logo,
                "discipline_id", Data.i(p, "disciplineId"), "study_level_id", Data.i(p, "studyLevelId"),
                "duration", String.valueOf(Data.i(p, "duration")), "currencyCode", Data.s(p, "currencyCode"),
                "currencySymbol", Data.s(p, "currencySymbol"), "min_requirement", Data.s(p, "minRequirement"),
                "note", Data.s(p, "note"), "programUrl", base + "programs/" + Data.i(p, "id"),
                "etsDetails", ets, "intakeDetails", intakes, "openIntake", open, "campusDetails", campuses);
    }

    private boolean matches(JsonObject p, Http.Req r) {
        JsonObject inst = data.institution(Data.i(p, "institutionId"));
        String search = r.q("programSearch");
        if (search != null && !search.isEmpty()) {
            String q = search.toLowerCase(Locale.ROOT);
            if (!Data.s(p, "name").toLowerCase(Locale.ROOT).contains(q) && !Data.s(inst, "name").toLowerCase(Locale.ROOT).contains(q)) {
                return false;
            }
        }
        if (r.q("countryId") != null && Data.i(inst, "countryId") != r.qInt("countryId", 0)) return false;
        if (r.q("stateId") != null && Data.i(inst, "stateId") != r.qInt("stateId", 0)) return false;
        if (r.q("institutionId") != null && Data.i(inst, "id") != r.qInt("institutionId", 0)) return false;
        if (r.q("institutionType") != null && !Data.s(inst, "type").equals(r.q("institutionType"))) return false;
        if (r.q("is_pgwp") != null && (Data.i(inst, "isPgwp") == 1) != "yes".equals(r.q("is_pgwp"))) return false;
        if (r.q("disciplineId") != null && Data.i(p, "disciplineId") != r.qInt("disciplineId", 0)) return false;
        if (r.q("studyLevelId") != null && Data.i(p, "studyLevelId") != r.qInt("studyLevelId", 0)) return false;
        if (r.q("intakeId") != null && !Data.ints(p, "intakes").contains(r.qInt("intakeId", 0))) return false;
        if (r.q("programType") != null && !Data.s(p, "programType").equals(r.q("programType"))) return false;
        if (r.q("englishTestType") != null
                && Data.objs(p, "ets").stream().noneMatch(e -> Data.s(e, "scoreName").equalsIgnoreCase(r.q("englishTestType")))) {
            return false;
        }
        String duration = r.q("duration");
        if (duration != null) {
            int months = Data.i(p, "duration");
            if (duration.equals("less_than_24") ? months >= 24
                    : duration.equals("more_then_48") ? months <= 48
                    : months != Http.toInt(duration, -1)) {
                return false;
            }
        }
        return true;
    }

    private Object programs(Http.Req r) throws Http.ApiError {
        boolean recommended = "true".equals(r.q("isRecommended"));
        boolean shortlisted = "true".equals(r.q("isShortlisted"));
        State.Student s = recommended || shortlisted || bearer(r) != null ? auth(r) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : data.list("programs")) {
            if (!matches(p, r)) continue;
            if (shortlisted && !s.shortlist.contains(Data.i(p, "id"))) continue;
            if (recommended) {
                JsonObject inst = data.institution(Data.i(p, "institutionId"));
                if (s.prefs.countryId != 0 && Data.i(inst, "countryId") != s.prefs.countryId) continue;
                if (s.prefs.disciplineId != 0 && Data.i(p, "disciplineId") != s.prefs.disciplineId) continue;
            }
            list.add(p);
        }
        int perPage = r.q("limit") != null ? r.qInt("limit", 10) : r.qInt("perPage", 10);
        Http.Page<JsonObject> page = new Http.Page<>(list, r.qInt("page", 1), perPage);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page.items) out.add(programJson(p, r.base()));
        return Http.ok(Http.obj("metaInfo", page.meta, "recordsInfo", out));
    }

    private Object shortlist(Http.Req r, boolean add) throws Http.ApiError {
        State.Student s = auth(r);
        int id = r.fieldInt("programId", 0);
        if (data.program(id) == null) throw new Http.ApiError(404, "programId", "Program not found");
        if (add) s.shortlist.add(id);
        else s.shortlist.remove(id);
        return message(add ? "Program shortlisted" : "Program removed from shortlist");
    }

    // ---- dashboard ----

    private Object topCountries(Http.Req r) throws Http.ApiError {
        auth(r);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject cc : data.list("collegeCountries")) counts.put(Data.i(cc, "countryId"), 0);
        for (State.Application a : state.applications.values()) {
            int country = Data.i(data.institution(a.institutionId), "countryId");
            counts.merge(country, 1, Integer::sum);
        }
        List<Integer> ids = new ArrayList<>(counts.keySet());
        ids.sort((x, y) -> counts.get(y) - counts.get(x));
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject c = countryJson(data.byId("countries", id), r.base());
            out.add(Http.obj("id", id, "name", c.get("name"), "shortname", c.get("shortname"),
                    "icon_png", c.get("icon_png"), "icon_svg", c.get("icon_svg"), "has_icon", c.get("has_icon")));
        }
        return Http.ok(records("recordInfo", out));
    }

    private Object offers(Http.Req r) throws Http.ApiError {
        auth(r);
        String type = r.q("dataType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : data.list("offers")) {
            boolean active = Data.i(o, "fromOffset") <= 0 && Data.i(o, "toOffset") >= 0;
            if ("active".equals(type) && !active) continue;
            if ("expired".equals(type) && active) continue;
            list.add(o);
        }
        Http.Page<JsonObject> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject o = page.items.get(i);
            List<String> sentTo = new ArrayList<>();
            for (com.google.gson.JsonElement e : o.getAsJsonArray("sentTo")) sentTo.add(e.getAsString());
            out.add(Http.obj("id", Data.i(o, "id"), "title", Data.s(o, "title"), "summary", Data.s(o, "summary"),
                    "content", Data.s(o, "content"), "imageUrl", Data.url(r.base(), Data.s(o, "image")),
                    "created_at", Data.day(Data.i(o, "fromOffset")) + " 09:00:00", "display_type", Data.s(o, "displayType"),
                    "link_url", Data.s(o, "link"), "from_date", Data.day(Data.i(o, "fromOffset")),
                    "to_date", Data.day(Data.i(o, "toOffset")), "sentTo", sentTo, "offset", page.offset(i)));
        }
        return Http.ok(Http.obj("metaInfo", page.meta, "filtersInfo", new ArrayList<>(),
                "hasRecordsInfo", !out.isEmpty(), "recordsInfo", out));
    }

    private Object webinars(Http.Req r) throws Http.ApiError {
        auth(r);
        String type = r.q("dataType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : data.list("webinars")) {
            int off = Data.i(w, "dayOffset");
            String kind = off == 0 ? "current" : off > 0 ? "upcoming" : "completed";
            if (type == null || type.equals(kind)) list.add(w);
        }
        Comparator<JsonObject> byDate = Comparator.comparingInt((JsonObject w) -> Data.i(w, "dayOffset"))
                .thenComparing(w -> Data.s(w, "from"));
        list.sort("DESC".equalsIgnoreCase(r.q("sort")) ? byDate.reversed() : byDate);
        Http.Page<JsonObject> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject w = page.items.get(i);
            int off = Data.i(w, "dayOffset");
            JsonObject c = countryJson(data.byId("countries", Data.i(w, "countryId")), r.base());
            String day = Data.day(off);
            out.add(Http.obj("id", Data.i(w, "id"), "name", Data.s(w, "name"), "country", c.get("name"),
                    "country_id", Data.i(w, "countryId"), "country_flag_png", c.get("icon_png"), "country_flag_svg", c.get("icon_svg"),
                    "webinar_at", day, "from_time", Data.s(w, "from"), "to_time", Data.s(w, "to"),
                    "webinar_link", Data.s(w, "link"), "webinar_type", Data.s(w, "type"), "status", webinarStatus(w),
                    "isCurrent", off == 0 ? "yes" : "no", "isUpcoming", off > 0 ? "yes" : "no", "isCompleted", off < 0 ? "yes" : "no",
                    "created_at", Data.day(Math.min(off, 0) - 14) + " 10:00:00", "created_by", 1, "created_user_type", "admin",
                    "deleted", 0, "updated_at", null, "offset", page.offset(i)));
        }
        return Http.ok(Http.obj("metaInfo", page.meta, "recordsInfo", out));
    }

    /** "Live" while a webinar of today runs, "Upcoming" before, "Completed" after. */
    private static String webinarStatus(JsonObject w) {
        int off = Data.i(w, "dayOffset");
        String now = java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
        if (off > 0 || off == 0 && now.compareTo(Data.s(w, "from")) < 0) return "Upcoming";
        if (off < 0 || now.compareTo(Data.s(w, "to")) >= 0) return "Completed";
        return "Live";
    }

    /** The news sites' WordPress posts list: a bare JSON array. */
    private Object news(Http.Req r) {
        List<JsonObject> list = data.list("news");
        list.sort(Comparator.comparingInt((JsonObject n) -> Data.i(n, "dayOffset")).reversed());
        Http.Page<JsonObject> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("per_page", 10));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject n : page.items) {
            String date = Data.day(Data.i(n, "dayOffset")) + "T08:00:00";
            String link = r.base() + "news/" + Data.s(n, "slug") + "/";
            String image = Data.url(r.base(), Data.s(n, "image"));
            out.add(Http.obj("id", Data.i(n, "id"), "date", date, "date_gmt", date, "modified", date, "modified_gmt", date,
                    "slug", Data.s(n, "slug"), "status", "publish", "type", "post", "link", link,
                    "title", Http.obj("rendered", Data.s(n, "title")),
                    "content", Http.obj("rendered", Data.s(n, "content"), "protected", false),
                    "excerpt", Http.obj("rendered", "<p>" + Data.s(n, "excerpt") + "</p>", "protected", false),
                    "author", 1, "featured_media", Data.i(n, "id"), "featuredImageUrl", image,
                    "featuredImageThumbnailUrl", image, "comment_status", "closed", "ping_status", "closed",
                    "sticky", false, "template", "", "format", "standard", "categories", List.of(1),
                    "guid", Http.obj("rendered", link), "_links", Http.obj("self", List.of(Http.obj("href", link)))));
        }
        return out;
    }
}
