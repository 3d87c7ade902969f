// Stands in for the community, scout and service-form endpoints of the app's servers: posts,
// my posts, categories, comments, helpful reactions, reports; the scout's summary, student
// status, students and referral network (all computed from who signed up with whose referral
// code); and the IELTS, GIC, loan, accommodation, pickup and SOP forms, which are recorded.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommunityApi extends Api {
    CommunityApi(Data data, State state, Config config) {
        super(data, state, config);
    }

    @Override
    void register(Http.Router r) {
        r.get("community/postsFeed", req -> feed(req, false));
        r.get("community/userPostsFeed", req -> feed(req, true));
        r.get("community/postCategories", req -> Http.ok(Http.obj("recordsInfo", idNames(data.list("postCategories"), null))));
        r.post("community/createPost", this::createPost);
        r.get("community/reactions", this::reactions);
        r.post("community/givePostReaction", req -> react(req, true));
        r.put("community/removePostReaction", req -> react(req, false));
        r.get("community/postReactions/(\\d+)", this::postReactions);
        r.get("community/postComments/(\\d+)", this::comments);
        r.post("community/createPostComment", this::addComment);
        r.post("community/reportPost", this::reportPost);
        r.post("community/reportPostComment", this::reportComment);
        r.get("dashboard/scoutSummary", this::scoutSummary);
        r.get("dashboard/scoutStudentStatus", this::scoutStudentStatus);
        r.get("dashboard/scoutManagerInfo", this::manager);
        r.get("profile/scoutNetwork", this::network);
        r.get("students", this::students);
        r.post("services/(testBookingProcess|gicAccountProcess|educationLoansProcess|accommodationProcess|pickupBooking|sopProcess)",
                this::submit);
    }

    // ---- posts ----

    private State.Post post(Http.Req r) throws Http.ApiError {
        State.Post p = state.posts.get(r.fieldInt("postId", 0));
        if (p == null) throw new Http.ApiError(404, "postId", "Post not found");
        return p;
    }

    private Object feed(Http.Req r, boolean mine) throws Http.ApiError {
        State.Student s = auth(r);
        List<State.Post> list = new ArrayList<>();
        for (State.Post p : state.posts.values()) {
            if (mine ? p.studentId == s.id : !p.reportedBy.contains(s.id)) list.add(0, p);
        }
        Http.Page<State.Post> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Post p = page.items.get(i);
            State.Student author = state.students.get(p.studentId);
            int comments = 0;
            for (State.Comment c : state.comments.values()) if (c.postId == p.id) comments++;
            out.add(Http.obj("id", p.id, "user", author.name(), "role", "student", "profile_picture", picture(author, r.base()),
                    "content", p.content, "created_at", p.createdAt, "offset", page.offset(i),
                    "commentsUrl", r.base() + "community/postComments/" + p.id, "commentCount", comments,
                    "helpfulCount", p.helpfulBy.size(), "isHelpful", p.helpfulBy.containsKey(s.id)));
        }
        return Http.ok(Http.obj("recordsInfo", out, "metaInfo", page.meta));
    }

    private Object createPost(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        String content = r.field("postContent");
        if (content == null || content.trim().isEmpty()) throw new Http.ApiError(400, "postContent", "The postContent field is required.");
        State.Post p = new State.Post();
        p.id = state.id();
        p.studentId = s.id;
        p.categoryId = r.fieldInt("postCategoryId", 0);
        p.countryId = r.fieldInt("postDestinationCountryId", 0);
        p.content = content;
        p.createdAt = Data.now();
        state.posts.put(p.id, p);
        return Http.ok(Http.obj("message", "Post created successfully", "postInfo", Http.obj("post_content", p.content, "post_id", p.id)));
    }

    private Object reactions(Http.Req r) throws Http.ApiError {
        auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : data.list("reactions")) {
            out.add(Http.obj("id", Data.i(x, "id"), "reaction", Data.s(x, "reaction"), "reaction_emoji", Data.s(x, "emoji"),
                    "is_selected", false));
        }
        return Http.ok(records("recordInfo", out));
    }

    private Object react(Http.Req r, boolean add) throws Http.ApiError {
        State.Student s = auth(r);
        State.Post p = post(r);
        if (add) p.helpfulBy.put(s.id, r.fieldInt("reactionId", 0));
        else p.helpfulBy.remove(s.id);
        if (add && p.studentId != s.id) state.notify(p.studentId, "Your post was found helpful", s.name() + " found your post helpful.");
        return message(add ? "Reaction added" : "Reaction removed");
    }

    private Object postReactions(Http.Req r) throws Http.ApiError {
        auth(r);
        State.Post p = state.posts.get(r.groupInt(1));
        if (p == null) throw new Http.ApiError(404, "Post not found");
        List<Integer> ids = new ArrayList<>(p.helpfulBy.keySet());
        Http.Page<Integer> page = new Http.Page<>(ids, r.qInt("page", 1), r.qInt("perPage", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Student u = state.students.get(page.items.get(i));
            int reaction = p.helpfulBy.get(u.id);
            out.add(Http.obj("id", u.id, "user", u.name(), "role", "student", "profile_picture", picture(u, r.base()),
                    "reaction_id", reaction, "reaction", Data.s(data.byId("reactions", reaction), "reaction"), "created_at", p.createdAt,
                    "offset", page.offset(i)));
        }
        return Http.ok(Http.obj("recordsInfo", out, "metaInfo", page.meta));
    }

    private Object comments(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        if (!state.posts.containsKey(r.groupInt(1))) throw new Http.ApiError(404, "Post not found");
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state.comments.values()) {
            if (c.postId == r.groupInt(1) && !c.reportedBy.contains(s.id)) list.add(c);
        }
        Http.Page<State.Comment> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Comment c = page.items.get(i);
            State.Student u = state.students.get(c.studentId);
            out.add(Http.obj("id", c.id, "content", c.content, "user", u.name(), "role", "student",
                    "profile_picture", picture(u, r.base()), "created_at", c.createdAt, "offset", page.offset(i)));
        }
        return Http.ok(Http.obj("recordsInfo", out, "metaInfo", page.meta));
    }

    private Object addComment(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Post p = post(r);
        String text = r.field("postComment");
        if (text == null || text.trim().isEmpty()) throw new Http.ApiError(400, "postComment", "The postComment field is required.");
        State.Comment c = new State.Comment();
        c.id = state.id();
        c.postId = p.id;
        c.studentId = s.id;
        c.content = text;
        c.createdAt = Data.now();
        state.comments.put(c.id, c);
        if (p.studentId != s.id) state.notify(p.studentId, "New comment", s.name() + " commented on your post.");
        return Http.ok(Http.obj("message", "Comment added successfully",
                "commentInfo", Http.obj("comment_id", c.id, "post_id", p.id, "comment_content", c.content)));
    }

    private Object reportPost(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Post p = post(r);
        p.reportedBy.add(s.id);
        return Http.ok(Http.obj("message", "Post reported successfully", "postInfo", Http.obj("post_content", p.content)));
    }

    private Object reportComment(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Comment c = state.comments.get(r.fieldInt("commentId", 0));
        if (c == null) throw new Http.ApiError(404, "commentId", "Comment not found");
        c.reportedBy.add(s.id);
        return message("Comment reported successfully");
    }

    // ---- scout ----

    /** The scout's students at the level the app asks for: it sends the level picker's position less one (the
     *  first level, direct referrals, is 0); without a level ("All"), the students of every level. */
    private List<State.Student> atLevel(State.Student s, Http.Req r) {
        if (r.q("level") != null) return state.referredAtLevel(s.id, r.qInt("level", 0) + 1);
        List<State.Student> all = new ArrayList<>();
        for (int depth = 1; ; depth++) {
            List<State.Student> level = state.referredAtLevel(s.id, depth);
            if (level.isEmpty()) return all;
            all.addAll(level);
        }
    }

    private Object scoutSummary(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        int reward = data.num("scoutRewardPerApplication");
        List<State.Student> students = atLevel(s, r);
        int apps = 0;
        int earned = 0;
        for (State.Student st : students) {
            for (State.Application a : state.applicationsOf(st.id)) {
                apps++;
                if (a.statusId == 8) earned += reward;
            }
        }
        return Http.ok(Http.obj("level", r.qInt("level", -1), "summary", Http.obj("students", students.size(), "applications", apps,
                "earned", earned, "potential", apps * reward)));
    }

    private Object scoutStudentStatus(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<State.Student> students = atLevel(s, r);
        // Twelve statuses (the data file's rows), as the app's twelve rows show them: each student counts once, at
        // the furthest step of their applications (an active one before a closed one), or at signing up / setting preferences.
        List<JsonObject> rows = data.list("scoutStudentStatuses");
        int[] counts = new int[rows.size()];
        for (State.Student st : students) {
            int row = st.prefs.isSet() ? 1 : 0;
            int closed = 0;
            for (State.Application a : state.applicationsOf(st.id)) {
                if (a.statusId <= 8) row = Math.max(row, scoutRow(rows, a.statusId));
                else closed = Math.max(closed, scoutRow(rows, a.statusId));
            }
            counts[row > 1 || closed == 0 ? row : closed]++;
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            out.add(Http.obj("id", i + 1, "status", scoutStatus(rows.get(i)), "status_count", counts[i],
                    "status_percentage", students.isEmpty() ? 0 : Math.round(100f * counts[i] / students.size())));
        }
        return Http.ok(Http.obj("level", r.qInt("level", -1), "studentStatusInfo", out));
    }

    /** The row of the scout's student status an application status counts under. */
    private static int scoutRow(List<JsonObject> rows, int statusId) {
        for (int i = 0; i < rows.size(); i++) if (Data.ints(rows.get(i), "statusIds").contains(statusId)) return i;
        return 0;
    }

    /** A row's name: its own, or its first application status's. */
    private String scoutStatus(JsonObject row) {
        return row.has("status") ? Data.s(row, "status") : Data.s(data.status(Data.ints(row, "statusIds").get(0)), "status");
    }

    private Object manager(Http.Req r) throws Http.ApiError {
        auth(r);
        JsonObject m = data.staffByRole("Community Manager");
        return Http.ok(Http.obj("hasManagerInfo", m != null, "managerInfo", m == null ? null : staffJson(m, r.base())));
    }

    private Object network(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<JsonObject> tree = children(s, 1);
        return Http.ok(Http.obj("hasNetworkTree", !tree.isEmpty(), "networkTree", tree));
    }

    private List<JsonObject> children(State.Student parent, int level) {
        int reward = data.num("scoutRewardPerApplication");
        List<JsonObject> out = new ArrayList<>();
        for (State.Student c : state.referredBy(parent.id)) {
            int amount = 0;
            for (State.Application a : state.applicationsOf(c.id)) if (a.statusId == 8) amount += reward;
            out.add(Http.obj("nodeID", c.id, "parentID", parent.id, "level", level, "student", c.name(),
                    "member_name", c.name(), "node_amount", amount, "children", children(c, level + 1)));
        }
        return out;
    }

    private Object students(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        List<State.Student> list = state.referredBy(s.id);
        Http.Page<State.Student> page = new Http.Page<>(list, r.qInt("page", 1), r.qInt("perPage", 10));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < page.items.size(); i++) {
            State.Student st = page.items.get(i);
            List<State.Application> apps = state.applicationsOf(st.id);
            String status = apps.isEmpty() ? scoutStatus(data.list("scoutStudentStatuses").get(st.prefs.isSet() ? 1 : 0))
                    : Data.s(data.status(apps.get(apps.size() - 1).statusId), "status");
            out.add(Http.obj("id", st.id, "studentID", st.id, "student_name", st.name(), "firstname", st.firstName,
                    "lastname", st.lastName, "email", st.email, "has_email", !st.email.isEmpty(), "mobile", st.mobile,
                    "has_mobile", true, "country_code", st.countryCode(),
                    "dob", st.dob, "dob_format", st.dob, "country", data.countryName(st.countryId),
                    "state", Data.s(data.byId("states", st.stateId), "name"),
                    "city", Data.s(data.byId("cities", st.cityId), "name"), "cityID", st.cityId,
                    "profile_picture", picture(st, r.base()), "created_at", st.createdAt,
                    "created_at_format", st.createdAt.substring(0, 10), "has_applications", !apps.isEmpty(),
                    "apps_0", apps.size(), "student_current_status", status, "is_scout", !state.referredBy(st.id).isEmpty(),
                    "statusWiseApps", new ArrayList<>(), "has_login", true, "offset", page.offset(i)));
        }
        List<JsonObject> tabs = List.of(Http.obj("name", "all", "uniqueString", "all", "label", "All",
                "students", list.size(), "isActive", true));
        return Http.ok(Http.obj("tabsInfo", Http.obj("tabs", tabs), "filtersInfo", new ArrayList<>(), "metaInfo", page.meta,
                "userInfo", listUserInfo(s, r.base()), "recordsInfo", out));
    }

    // ---- service forms ----

    private Object submit(Http.Req r) throws Http.ApiError {
        State.Student s = auth(r);
        State.Submission sub = new State.Submission();
        sub.id = state.id();
        sub.studentId = s.id;
        sub.kind = r.group(1);
        sub.createdAt = Data.now();
        sub.fields.putAll(r.form);
        if (r.json != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : r.json.entrySet()) {
                sub.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        for (Http.Part part : r.files()) sub.fileIds.add(ApplicationApi.store(state, s, sub.kind, part).id);
        state.submissions.add(sub);
        System.out.println("[backend] recorded " + sub.kind + " #" + sub.id + " for student " + s.id + ": "
                + sub.fields + " files " + sub.fileIds);
        state.notify(s.id, "Request received", "We have received your request (#" + sub.id + ").");
        return Http.ok(Http.obj("message", "Request submitted successfully", "requestId", sub.id));
    }
}
