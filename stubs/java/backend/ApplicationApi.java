// Stands in for the application, conversation, payment, document and insight endpoints of the
// app's servers: the application quota, creating applications, lists by status with paging,
// timeline, staff, transactions, payment intents (unpaid until a payment is made, which the
// stand-in never makes), conversations with sending and polling, file uploads kept by
// category, saved documents, savings and the student's timeline.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ApplicationApi extends Api {
    /** Upload categories the app sends, and the documents group each is listed under. */
    private final Map<String, String> categories = new LinkedHashMap<>();

    ApplicationApi(Data data, State state, Config config) {
        super(data, state, config);
        for (JsonObject c : data.list("documentCategories")) categories.put(Data.s(c, "category"), Data.s(c, "group"));
    }

    @Override
    void register(Http.Router r) {
        r.get("profile/canAddApplication", this::canAdd);
        r.post("process/applicationCreate", this::create);
        r.get("applications", this::list);
        r.get("applications/timeline/(\\d+)", this::timeline);
        r.get("applications/staff/(\\d+)", this::staff);
        r.get("applications/transactions/(\\d+)", this::transactions);
        r.get("payments/getPaymentIntent/(\\d+)", this::paymentIntent);
        r.get("conversations/student/(\\d+)", req -> conversation(req, req.groupInt(1), false));
        r.get("conversations/studentConversations/(\\d+)", req -> conversation(req, req.groupInt(1), true));
        r.post("conversations/send/(\\d+)", req -> send(req, req.groupInt(1), false));
        r.post("conversations/sendStudentConversation/(\\d+)", req -> send(req, req.groupInt(1), true));
        r.post("api/fileuploads/student_files_upload(?:/([a-z_]*))?", this::upload);
        r.post("profile/studentDocuments/0(?:/([a-z_]*))?", this::saveDocuments);
        r.get("profile/studentDocuments", this::documents);
        r.get("insights/studentSavingsInfo", this::savings);
        r.get("insights/studentTimeline", this::studentTimeline);
    }

    // ---- files ----

    static State.FileRec store(State state, State.Student s, String category, Http.Part part) {
        State.FileRec f = new State.FileRec();
        f.id = state.id();
        f.studentId = s.id;
        f.category = category;
        f.name = part.fileName.isEmpty() ? "file" : part.fileName;
        int dot = f.name.lastIndexOf('.');
        f.ext = dot < 0 ? "" : f.name.substring(dot + 1).toLowerCase();
        f.contentType = part.contentType;
        f.data = part.data;
        f.createdAt = Data.now();
        state.files.put(f.id, f);
        return f;
    }

    static String filePath(State.FileRec f) {
        return "files/" + f.id + "/" + f.name.replaceAll("[^\\w.-]", "_");
    }

    JsonObject fileInfo(State.FileRec f, String base) {
        return Http.obj("db_file_id", f.id, "file_path", filePath(f), "file_ext", f.ext, "file_url", base + filePath(f),
                "given_name", f.name, "file_size", f.data.length, "file_category", f.category, "file_name", f.name);
    }

    private Object upload(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        String category = r.group(1) == null || r.group(1).isEmpty() ? "other" : r.group(1);
        if (!categories.containsKey(category)) throw new Http.ApiError(400, "category", "Unknown document category");
        List<Http.Part> files = r.files();
        if (files.isEmpty()) throw new Http.ApiError(400, "file", "The file field is required.");
        State.FileRec f = store(state, s, category, files.get(0));
        return Http.ok(Http.obj("fileInfo", fileInfo(f, r.base())));
    }

    private Object saveDocuments(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        String category = r.group(1);
        JsonObject last = null;
        if (r.json != null && r.json.has("studentFiles")) {
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("studentFiles")) {
                int id = Data.i(e.getAsJsonObject(), "db_file_id");
                State.FileRec f = state.files.get(id);
                if (f == null || f.studentId != s.id) throw new Http.ApiError(404, "studentFiles", "File not found");
                if (category != null && categories.containsKey(category)) f.category = category;
                f.saved = true;
                last = fileInfo(f, r.base());
            }
        }
        if (last == null) throw new Http.ApiError(400, "studentFiles", "No files to save");
        state.notify(s.id, "Documents saved", "Your documents were saved.");
        return Http.ok(Http.obj("fileInfo", last));
    }

    private Object documents(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (String g : categories.values()) groups.put(g, new ArrayList<>());
        for (State.FileRec f : state.files.values()) {
            if (f.studentId != s.id || !f.saved || !categories.containsKey(f.category)) continue;
            JsonObject o = fileInfo(f, r.base());
            o.addProperty("id", f.id);
            o.addProperty("url", r.base() + filePath(f));
            o.addProperty("created_at", f.createdAt);
            groups.get(categories.get(f.category)).add(o);
        }
        JsonObject info = new JsonObject();
        boolean any = false;
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            info.add(e.getKey(), Http.obj("files", e.getValue(), "filesCount", e.getValue().size()));
            any |= !e.getValue().isEmpty();
        }
        return Http.ok(Http.obj("hasRecordInfo", any, "recordInfo", info));
    }

    // ---- applications ----

    private int quota() {
        return data.num("applicationQuota");
    }

    private Object canAdd(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        JsonObject staff = data.staffByRole("Client Executive");
        return Http.ok(Http.obj("canAddApplication", state.applicationsOf(s.id).size() < quota(),
                "studentId", s.id, "hasStaffInfo", staff != null, "staffInfo", staff == null ? null : staffJson(staff, r.base())));
    }

    private State.Application owned(Http.Req r, State.Student s) throws Http.ApiError {
        State.Application a = state.applications.get(r.groupInt(1));
        if (a == null || a.studentId != s.id) throw new Http.ApiError(404, "Application not found");
        return a;
    }

    private Object create(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        if (state.applicationsOf(s.id).size() >= quota()) {
            throw new Http.ApiError(400, "application",
                    "Student already registered more than or equal to " + quota() + " Applications.");
        }
        // courseID is a bracketed id list, "[4,9]"; it is empty when the student asks for advice.
        List<Integer> programIds = new ArrayList<>();
        for (String x : nz(r.field("courseID")).replaceAll("[\\[\\] ]", "").split(",")) {
            if (!x.isEmpty()) programIds.add(Http.toInt(x, 0));
        }
        int college = r.fieldInt("collegeID", 0);
        if (data.institution(college) == null) throw new Http.ApiError(404, "collegeID", "Institution not found");
        int intake = r.fieldInt("intakeID", 0);
        if (data.byId("intakes", intake) == null) throw new Http.ApiError(404, "intakeID", "Intake not found");
        for (int id : programIds) {
            JsonObject program = data.program(id);
            if (program == null || Data.i(program, "institutionId") != college) {
                throw new Http.ApiError(400, "courseID", "Program is not offered by this institution");
            }
            if (!Data.ints(program, "intakes").contains(intake)) throw new Http.ApiError(400, "intakeID", "Intake is not open for this program");
        }
        int programId = programIds.isEmpty() ? 0 : programIds.get(0);
        State.Application a = new State.Application();
        a.id = state.id();
        a.studentId = s.id;
        a.programId = programId;
        a.institutionId = college;
        a.campusId = r.fieldInt("campusID", 0);
        a.intakeId = intake;
        a.intakeYear = r.fieldInt("intake_year", 0);
        a.selectionBy = r.field("selection_course_by");
        a.createdAt = Data.now();
        assignStaff(data, a);
        state.applications.put(a.id, a);
        state.notify(s.id, "Application submitted", "Your application to "
                + Data.s(data.institution(college), "name") + " has been received.");
        if (s.referredBy != 0) state.notify(s.referredBy, "Referral applied", s.name() + " submitted an application.");
        JsonObject staff = data.byId("staff", a.staffIds.isEmpty() ? 0 : a.staffIds.get(0));
        JsonObject app = appInfo(a, s);
        return Http.ok(Http.obj("appInfo", app,
                "appStaffInfo", Http.obj("applicationID", a.id, "collegeID", a.institutionId, "new_assigned", 1,
                        "studentID", s.id, "transfer_from_userID", 0, "transfer_from_user_type", "",
                        "userID", Data.i(staff, "id"), "user_type", "staff"),
                "message", "Application created successfully"));
    }

    /** Every staff member except the Community Manager works on a new application. */
    static void assignStaff(Data data, State.Application a) {
        for (JsonObject st : data.list("staff")) {
            if (!Data.s(st, "role").equals("Community Manager")) a.staffIds.add(Data.i(st, "id"));
        }
    }

    /** The appInfo block of the create and payment answers. */
    private JsonObject appInfo(State.Application a, State.Student s) {
        JsonObject program = data.program(a.programId);
        JsonObject inst = data.institution(a.institutionId);
        JsonObject status = data.status(a.statusId);
        int fee = applicationFee(a);
        return Http.obj("applicationID", a.id, "studentID", s.id, "firstname", s.firstName, "lastname", s.lastName,
                "email", s.email, "mobile", s.mobileNumber(),
                "country_code", s.countryCode(), "dob", s.dob,
                "college", Data.s(inst, "name"), "collegeID", a.institutionId, "applied_college", a.institutionId,
                "college_country", data.countryName(Data.i(inst, "countryId")), "college_currency", Data.s(program, "currencyCode"),
                "courseID", String.valueOf(a.programId), "applied_course", a.programId,
                "courses", program == null ? List.of() : List.of(Http.obj("id", a.programId, "name", Data.s(program, "name"))),
                "intake", Data.s(data.byId("intakes", a.intakeId), "name"), "intakeID", a.intakeId, "intake_year", a.intakeYear,
                "status", Data.s(status, "status"), "status_short", Data.s(status, "short"), "statusID", a.statusId,
                "application_fee", fee, "actual_application_fee", fee, "selection_course_by", a.selectionBy,
                "created_at", a.createdAt, "created_by", s.name(), "student_type", "student",
                "student_country_id", s.countryId, "has_active_transaction", pending(a) != null ? 1 : 0);
    }

    private int applicationFee(State.Application a) {
        List<JsonObject> camps = Data.objs(data.program(a.programId), "campuses");
        for (JsonObject c : camps) {
            if (Data.i(c, "campusId") == a.campusId) return Data.i(c, "applicationFee");
        }
        return camps.isEmpty() ? 0 : Data.i(camps.get(0), "applicationFee");
    }

    /** The application's pending transaction, or null. */
    private State.Transaction pending(State.Application a) {
        for (State.Transaction t : state.transactions) if (t.applicationId == a.id && "pending".equals(t.status)) return t;
        return null;
    }

    private Object list(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        Set<Integer> statuses = new HashSet<>();
        if (r.q("status") != null) for (String x : r.q("status").split(",")) statuses.add(Http.toInt(x, -1));
        List<State.Application> mine = new ArrayList<>();
        List<State.Application> all = state.applicationsOf(s.id);
        for (State.Application a : all) if (statuses.isEmpty() || statuses.contains(a.statusId)) mine.add(0, a);
        Http.Page<State.Application> page = new Http.Page<>(mine, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) out.add(record(page.items.get(i), s, r.base(), page.offset(i)));
        int active = 0;
        for (State.Application a : all) if (a.statusId <= 8) active++;
        List<JsonObject> tabs = List.of(
                Http.obj("name", "active", "uniqueString", "active", "label", "Active", "apps", active,
                        "isActive", !statuses.contains(9), "hasSubTabs", false, "subTabs", new ArrayList<>()),
                Http.obj("name", "archived", "uniqueString", "archived", "label", "Archived", "apps", all.size() - active,
                        "isActive", statuses.contains(9), "hasSubTabs", false, "subTabs", new ArrayList<>()));
        return Http.ok(Http.obj("tabsInfo", Http.obj("tabs", tabs), "metaInfo", page.meta, "filtersInfo", new ArrayList<>(),
                "userInfo", listUserInfo(s, r.base()), "recordsInfo", out));
    }

    private JsonObject record(State.Application a, State.Student s, String base, int offset) {
        JsonObject program = data.program(a.programId);
        JsonObject inst = data.institution(a.institutionId);
        JsonObject status = data.status(a.statusId);
        int fee = applicationFee(a);
        int unread = 0;
        for (State.Message m : state.messages) if (m.applicationId == a.id && !"student".equals(m.role)) unread++;
        List<JsonObject> staff = new ArrayList<>();
        for (int id : a.staffIds) {
            staff.add(Http.obj("id", id, "assigned_user_id", id, "assigned_user_type", "staff",
                    "profile_picture", base + "img/staff/" + id + ".png"));
        }
        JsonObject r = Http.obj("id", a.id, "studentID", s.id, "student_name", s.name(), "clean_student_name", s.name(),
                "firstname", s.firstName, "lastname", s.lastName, "email", s.email, "mobile", s.mobile,
                "country_code", s.countryCode(), "dob", s.dob,
                "profile_picture", picture(s, base), "college", Data.s(inst, "name"), "college_short", Data.s(inst, "name"),
                "collegeID", a.institutionId, "applied_college", a.institutionId,
                "college_country", data.countryName(Data.i(inst, "countryId")), "college_currency", Data.s(program, "currencyCode"),
                "courseID", program == null ? "" : Data.s(program, "name"), "applied_course", a.programId,
                "intake", Data.s(data.byId("intakes", a.intakeId), "name"), "intake_year", a.intakeYear,
                "status", Data.s(status, "status"), "status_short", Data.s(status, "short"), "statusID", a.statusId,
                "statuses", timelineItems(a), "has_timeline", true, "application_fee", fee,
                "has_payment", fee > 0, "has_amount", fee > 0,
                "assigned_staff", staff, "has_advisor", !staff.isEmpty(), "created_at", a.createdAt,
                "created_at_format", a.createdAt.substring(0, 10), "created_by", s.name(), "unread_conversations", unread,
                "unread_count", unread, "action_chat", true, "has_remarks", false, "app_remarks", "", "offset", offset,
                "is_hold", 0, "has_on_hold", false);
        return r;
    }

    /** Every status of an open application, reached ones with their date. */
    private List<JsonObject> timelineItems(State.Application a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : data.list("applicationStatuses")) {
            int id = Data.i(st, "id");
            if (id > 8 && id != a.statusId) continue;
            boolean reached = id <= a.statusId;
            String estimated = estimated(a, st).format(Data.DATE);
            out.add(Http.obj("status_code", String.valueOf(id), "status", Data.s(st, "status"), "status_short", Data.s(st, "short"),
                    "estimated", estimated, "actual", reached ? (id == 1 ? a.createdAt.substring(0, 10) : estimated) : "",
                    "in_time", true, "has_color", reached, "testing_color", reached ? "green" : "grey",
                    "main_class", reached ? "completed" : "pending", "is_hold", false, "is_cancelled", id > 8,
                    "has_remarks", a.remarks.containsKey(id), "remarks", a.remarks.getOrDefault(id, ""),
                    "lines", List.of(Http.obj("line_class", reached ? "line-completed" : "line-pending"))));
        }
        return out;
    }

    /** The day an application is expected to reach a status: its "days" after the application was made. */
    private static java.time.LocalDate estimated(State.Application a, JsonObject status) {
        return java.time.LocalDate.parse(a.createdAt.substring(0, 10)).plusDays(Data.i(status, "days"));
    }

    private Object timeline(Http.Req r) throws Http.ApiError {
        State.Application a = owned(r, auth(r));
        return Http.ok(Http.obj("timelineInfo", timelineItems(a)));
    }

    private Object staff(Http.Req r) throws Http.ApiError {
        State.Application a = owned(r, auth(r));
        List<JsonObject> out = new ArrayList<>();
        for (int id : a.staffIds) {
            JsonObject st = data.byId("staff", id);
            out.add(Http.obj("id", id, "name", Data.s(st, "name"), "mobile", Data.s(st, "mobile"),
                    "mobile_country_code", Data.i(st, "countryCode"), "profile_picture", r.base() + "img/staff/" + id + ".png",
                    "staff_email", Data.s(st, "email"), "staff_group", Data.s(st, "group"), "staff_mobile", Data.s(st, "mobile"),
                    "staff_role", Data.s(st, "role")));
        }
        return Http.ok(Http.obj("hasStaffInfo", !out.isEmpty(), "staffInfo", out));
    }

    private Object transactions(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Application a = owned(r, s);
        List<State.Transaction> list = new ArrayList<>();
        for (State.Transaction t : state.transactions) if (t.applicationId == a.id) list.add(0, t);
        Http.Page<State.Transaction> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Transaction t = page.items.get(i);
            out.add(Http.obj("applicationId", a.id, "transactionID", t.id, "studentId", s.id, "transaction_type", t.type,
                    "created_at", t.createdAt, "transaction_currency", t.currency, "paid_by", s.name(), "user_type", "student",
                    "u_id", s.id, "transaction_amount", t.amount, "transaction_has_remarks", false, "transaction_remarks", "",
                    "offset", page.offset(i), "transaction_number", t.number, "transaction_status", t.status));
        }
        return Http.ok(Http.obj("recordsInfo", out, "metaInfo", page.meta));
    }

    /** Opens (or reuses) a pending payment intent for the application fee. Nothing ever pays it. */
    private Object paymentIntent(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Application a = owned(r, s);
        int fee = applicationFee(a);
        if (fee <= 0) throw new Http.ApiError(400, "application", "No application fee is due");
        State.Transaction t = pending(a);
        if (t == null) {
            t = new State.Transaction();
            t.id = state.id();
            t.applicationId = a.id;
            t.type = "application_fee";
            t.amount = fee;
            t.currency = Data.s(data.program(a.programId), "currencyCode");
            t.status = "pending";
            t.number = "TXN" + t.id;
            t.intentId = "pi_" + state.randomHex(12);
            t.intentSecret = t.intentId + "_secret_" + state.randomHex(12);
            t.createdAt = Data.now();
            state.transactions.add(t);
        }
        JsonObject app = appInfo(a, s);
        app.add("last_payment_intent", null);
        return Http.ok(Http.obj("appInfo", app,
                "paymentInfo", Http.obj("calmenexAmount", t.amount, "calmenexCurrency", t.currency,
                        "calmenexIntentId", t.id, "calmenexTransactionId", t.id, "paymentStatus", t.status,
                        "stripeAccount", "", "stripeAmount", t.amount * 100, "stripeCurrency", t.currency.toLowerCase(),
                        "stripeIntentId", t.intentId, "stripeIntentSecret", t.intentSecret),
                "gatewayInfo", Http.obj("stripeEnvironment", "test", "stripePublicKey", "pk_test_standin"),
                "message", "Payment intent created"));
    }

    // ---- conversations ----

    private Object conversation(Http.Req r, int id, boolean general) throws Http.ApiError {
        State.Student s = auth(r);
        checkConversation(s, id, general);
        int after = r.qInt("lastConversationId", 0);
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : state.messages) {
            if (m.studentId == s.id && m.applicationId == (general ? 0 : id) && m.id > after) list.add(m);
        }
        Http.Page<State.Message> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 50));
        List<JsonObject> out = new ArrayList<>();
        int last = after;
        for (int i = 0; i < page.items.size(); i++) {
            State.Message m = page.items.get(i);
            last = Math.max(last, m.id);
            List<JsonObject> files = new ArrayList<>();
            for (int fileId : m.fileIds) {
                State.FileRec f = state.files.get(fileId);
                files.add(Http.obj("file_size", Http.obj("size", f.data.length), "file_path", filePath(f),
                        "file_url", r.base() + filePath(f), "file_name", f.name, "file_ext", f.ext));
            }
            // From the student's side: what the staff wrote is received, what the student wrote is sent.
            out.add(Http.obj("id", m.id, "offset", page.offset(i), "conversationRole", m.role,
                    "conversationType", "student".equals(m.role) ? "sent" : "received",
                    "title", m.title, "content", m.content, "sender", m.sender, "visibility", "public",
                    "created_at", m.createdAt, "sender_profile_picture", Data.url(r.base(), m.senderPicture),
                    "attached_files", files, "conversationGroup", general ? "student" : "application"));
        }
        return Http.ok(Http.obj("hasNewRecords", !out.isEmpty(), "lastConversationId", last,
                "recordsInfo", out, "metaInfo", page.meta));
    }

    /** The student's own conversations: their team conversation (id: the student's) and their applications'. */
    private void checkConversation(State.Student s, int id, boolean general) throws Http.ApiError {
        State.Application a = general ? null : state.applications.get(id);
        if (general ? id != s.id : a == null || a.studentId != s.id) throw new Http.ApiError(404, "Conversation not found");
    }

    private Object send(Http.Req r, int id, boolean general) throws Http.ApiError {
        State.Student s = auth(r);
        checkConversation(s, id, general);
        String text = r.field("message");
        if (text == null || text.trim().isEmpty()) throw new Http.ApiError(400, "message", "The message field is required.");
        State.Message m = new State.Message();
        m.id = state.id();
        m.studentId = s.id;
        m.applicationId = general ? 0 : id;
        m.role = "student";
        m.sender = s.name();
        m.senderPicture = picture(s, r.base());
        m.title = r.field("title") == null ? "" : r.field("title");
        m.content = text;
        m.createdAt = Data.now();
        state.messages.add(m);
        return message("Message Sent Successfully");
    }

    // ---- insights ----

    private Object savings(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        JsonObject rates = data.obj("savings");
        int applicationFee = 0;
        int visa = 0;
        int grant = 0;
        for (State.Application a : state.applicationsOf(s.id)) {
            applicationFee += applicationFee(a) * Data.i(rates, "applicationFeeExchangeRate");
            if (a.statusId >= 4 && a.statusId <= 8) grant += Data.i(rates, "grantPerOffer");
            if (a.statusId >= 6 && a.statusId <= 8) visa += Data.i(rates, "visaFilingFeePerApplication");
        }
        JsonObject cur = data.obj("currency");
        return Http.ok(Http.obj("savingsInfo", Http.obj("applicationFeeSaving", applicationFee, "grantSaving", grant,
                "visaFilingFeeSaving", visa, "totalSavings", applicationFee + grant + visa,
                "currency", Data.s(cur, "code"), "currencySymbol", Data.s(cur, "symbol"))));
    }

    private Object studentTimeline(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<State.Application> apps = state.applicationsOf(s.id);
        String firstDoc = state.files.values().stream().filter(f -> f.studentId == s.id && f.saved && !"profile_picture".equals(f.category))
                .map(f -> f.createdAt).findFirst().orElse("");
        String firstApp = apps.isEmpty() ? "" : apps.get(0).createdAt;
        List<JsonObject> out = new ArrayList<>();
        JsonObject timeline = data.obj("studentTimeline");
        List<JsonObject> steps = Data.objs(timeline, "steps");
        out.add(step(Data.s(steps.get(0), "title"), true, s.createdAt));
        out.add(step(Data.s(steps.get(1), "title"), s.prefs.isSet(), s.prefs.setAt));
        out.add(step(Data.s(steps.get(2), "title"), !firstDoc.isEmpty(), firstDoc));
        out.add(step(Data.s(steps.get(3), "title"), !apps.isEmpty(), firstApp));
        for (int id : Data.ints(timeline, "statusIds")) {
            // reached on the day the first application to reach it did, as its own timeline dates it
            String reached = apps.stream().filter(a -> a.statusId >= id && a.statusId <= 8).findFirst()
                    .map(a -> estimated(a, data.status(id)).toString())
                    .orElse(null);
            out.add(step(Data.s(data.status(id), "status"), reached != null, reached));
        }
        // the step in progress is the first one not reached yet
        for (JsonObject o : out) {
            if (o.get("flag").getAsInt() == 0) {
                o.addProperty("unique_string", "current");
                o.addProperty("status", "current");
                break;
            }
        }
        return Http.ok(Http.obj("timelineInfo", out));
    }

    /** A step; the app reads the step's status ("completed", "current" or "pending") from unique_string and a
     *  reached step's date (any "yyyy-MM-dd..." here) as d-MMM-yyyy. */
    private static JsonObject step(String title, boolean done, String date) {
        String day = done && date != null && !date.isEmpty() ? java.time.LocalDate.parse(date.substring(0, 10)).format(Data.STEP_DATE) : "";
        return Http.obj("unique_string", done ? "completed" : "pending", "title", title, "status", done ? "completed" : "pending",
                "status_date", day, "remarks", "", "flag", done ? 1 : 0);
    }
}
