package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' window on the backend stand-in's state, as a person outside the app sees it: the SMS a phone received, a
 * student who signed up earlier elsewhere, and what the server stored.
 */
public final class StandIn {
    private StandIn() {
    }

    /** The codes the stand-in sent to this mobile number, oldest first, each as "channel code" ("sms 4821"). */
    public static List<String> messages(BackendServer server, String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (State.Otp o : server.state.otps.values()) {
                if (o.mobile.equals(mobile)) out.add(o.via + " " + o.code);
            }
        }
        return out;
    }

    /** The last code sent to this mobile number, as the SMS reads. */
    public static String otp(BackendServer server, String mobile) {
        List<String> all = messages(server, mobile);
        return all.get(all.size() - 1).split(" ")[1];
    }

    /** A student who signed up earlier with +91 and this number, as the signup form fills one in (passcode null:
     *  none set). */
    public static void student(BackendServer server, String mobile, Integer passcode) {
        synchronized (server.state) {
            State.Student s = new State.Student();
            s.id = server.state.id();
            s.country = "91";
            s.mobile = mobile;
            s.firstName = "Asha";
            s.lastName = "Rao";
            s.email = "asha.rao@example.org";
            s.dob = "2002-04-18";
            s.gender = "female";
            s.countryId = 101;
            s.stateId = 10;
            s.cityId = 100;
            s.passcode = passcode;
            s.referralCode = "STU" + s.id;
            s.createdAt = Data.now();
            server.state.students.put(s.id, s);
        }
    }

    /** The passcode the stand-in holds for this number's student, or null. */
    public static Integer passcode(BackendServer server, String mobile) {
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            return s == null ? null : s.passcode;
        }
    }

    /** "name, email, dob, gender, countryId/stateId/cityId" of this number's student, or null when none signed up. */
    public static String profile(BackendServer server, String mobile) {
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            return s == null ? null : s.name() + ", " + s.email + ", " + s.dob + ", " + s.gender + ", "
                    + s.countryId + "/" + s.stateId + "/" + s.cityId;
        }
    }

    /** Fills in what this number's student gave on a signup form elsewhere (and a marital status): Punjab, India. */
    public static void details(BackendServer server, String mobile, String email, String dob, String gender,
                               String maritalStatus) {
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            s.email = email;
            s.dob = dob;
            s.gender = gender;
            s.maritalStatus = maritalStatus;
            s.countryId = 101;
            s.stateId = 10;
            s.cityId = 100;
        }
    }

    /** An application this number's student made earlier (elsewhere), as process/applicationCreate stores one. */
    public static int application(BackendServer server, String mobile, int programId, int campusId, int intakeId) {
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            State.Application a = new State.Application();
            a.id = server.state.id();
            a.studentId = s.id;
            a.programId = programId;
            a.institutionId = Data.i(server.data.program(programId), "institutionId");
            a.campusId = campusId;
            a.intakeId = intakeId;
            a.intakeYear = java.time.LocalDate.now().getYear() + 1;
            a.selectionBy = "my_prefered";
            a.createdAt = Data.now();
            ApplicationApi.assignStaff(server.data, a);
            server.state.applications.put(a.id, a);
            return a.id;
        }
    }

    /** The staff moved an application on to this status (9 and above: archived). */
    public static void status(BackendServer server, int applicationId, int statusId) {
        status(server, applicationId, statusId, null);
    }

    /** As status, the staff writing remarks on the new status (null: none). */
    public static void status(BackendServer server, int applicationId, int statusId, String remarks) {
        synchronized (server.state) {
            State.Application a = server.state.applications.get(applicationId);
            a.statusId = statusId;
            if (remarks != null) a.remarks.put(statusId, remarks);
        }
    }

    /** This number's student's applications, oldest first, each as "collegeID/campusID/intakeID/year/selection/courseID". */
    public static List<String> applications(BackendServer server, String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            for (State.Application a : server.state.applicationsOf(s.id)) {
                out.add(a.institutionId + "/" + a.campusId + "/" + a.intakeId + "/" + a.intakeYear + "/" + a.selectionBy
                        + "/" + a.programId);
            }
        }
        return out;
    }

    /** A message a staff member wrote on an application (applicationId 0: the student's team conversation), with
     *  the files it attaches (file names: images, e.g. "offer-letter.png", or two-page PDFs, e.g. "offer.pdf", or
     *  password-protected ones, e.g. "locked.pdf"). */
    public static void staffMessage(BackendServer server, String mobile, int applicationId, String title, String content,
                                    String... attachments) {
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            com.google.gson.JsonObject staff = server.data.staffByRole("Client Executive");
            State.Message m = new State.Message();
            m.id = server.state.id();
            m.studentId = s.id;
            m.applicationId = applicationId;
            m.role = Data.s(staff, "role");
            m.sender = Data.s(staff, "name");
            m.senderPicture = "img/staff/" + Data.i(staff, "id") + ".png";
            m.title = title;
            m.content = content;
            m.createdAt = Data.now();
            for (String name : attachments) {
                Http.Part part = part(name, name.startsWith("locked") ? lockedPdf() : name.endsWith(".pdf") ? pdf(2, 0) : Data.image(name));
                m.fileIds.add(ApplicationApi.store(server.state, s, "conversation", part).id);
            }
            server.state.messages.add(m);
        }
    }

    /** The messages of a conversation (applicationId 0: the team conversation), oldest first, as "role: title: content". */
    public static List<String> conversation(BackendServer server, String mobile, int applicationId) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            for (State.Message m : server.state.messages) {
                if (m.studentId == s.id && m.applicationId == applicationId) out.add(m.role + ": " + m.title + ": " + m.content);
            }
        }
        return out;
    }

    /** The statuses of an application's transactions ("application_fee pending"), oldest first. */
    public static List<String> transactions(BackendServer server, int applicationId) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (State.Transaction t : server.state.transactions) {
                if (t.applicationId == applicationId) out.add(t.type + " " + t.status);
            }
        }
        return out;
    }

    /** This number's student's saved files, each as "category name" (the profile picture under "profile_picture"). */
    public static List<String> savedFiles(BackendServer server, String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            for (State.FileRec f : server.state.files.values()) {
                if (f.studentId == s.id && f.saved) out.add(f.category + " " + f.name);
            }
        }
        return out;
    }

    /** "country/discipline/education/marks/iWantToDo/ets/hasPassport/{scores}" of this number's student's preferences. */
    public static String preferences(BackendServer server, String mobile) {
        synchronized (server.state) {
            State.Prefs p = server.state.studentByPhone("91", mobile).prefs;
            return p.countryId + "/" + p.disciplineId + "/" + p.educationId + "/" + Math.round(p.marks) + "/"
                    + p.iWantToDo + "/" + p.etsId + "/" + p.hasPassport + "/" + p.ets;
        }
    }

    /** Preferences this number's student set earlier elsewhere (country, discipline, education ids, marks). */
    public static void preferences(BackendServer server, String mobile, int countryId, int disciplineId, int educationId,
                                   double marks) {
        synchronized (server.state) {
            State.Prefs p = server.state.studentByPhone("91", mobile).prefs;
            p.countryId = countryId;
            p.disciplineId = disciplineId;
            p.educationId = educationId;
            p.marks = marks;
            p.etsId = 1;
            p.hasPassport = "no";
            p.setAt = Data.now();
        }
    }

    /** The program ids this number's student has shortlisted, in order. */
    public static List<Integer> shortlist(BackendServer server, String mobile) {
        synchronized (server.state) {
            return new ArrayList<>(server.state.studentByPhone("91", mobile).shortlist);
        }
    }

    /** A notification the servers sent this number's student (unread). */
    public static void notify(BackendServer server, String mobile, String title) {
        synchronized (server.state) {
            server.state.notify(server.state.studentByPhone("91", mobile).id, title, title + ".");
        }
    }

    /** How many of this number's student's notifications are unread. */
    public static int unread(BackendServer server, String mobile) {
        synchronized (server.state) {
            int id = server.state.studentByPhone("91", mobile).id;
            int n = 0;
            for (State.Notification x : server.state.notifications) if (x.studentId == id && !x.read) n++;
            return n;
        }
    }

    /** This number's student's referral code. */
    public static String referralCode(BackendServer server, String mobile) {
        synchronized (server.state) {
            return server.state.studentByPhone("91", mobile).referralCode;
        }
    }

    /** A document this number's student uploaded and saved earlier (elsewhere) under a category ("other", "passport", ...). */
    public static void document(BackendServer server, String mobile, String category, String name, byte[] data) {
        synchronized (server.state) {
            ApplicationApi.store(server.state, server.state.studentByPhone("91", mobile), category, part(name, data)).saved = true;
        }
    }

    /** The server no longer has this number's student's files: their links answer 404. */
    public static void dropFiles(BackendServer server, String mobile) {
        synchronized (server.state) {
            int id = server.state.studentByPhone("91", mobile).id;
            server.state.files.values().removeIf(f -> f.studentId == id);
        }
    }

    /** An uploaded file's part: a PDF by its name, else a PNG. */
    private static Http.Part part(String name, byte[] data) {
        Http.Part part = new Http.Part();
        part.fileName = name;
        part.contentType = name.endsWith(".pdf") ? "application/pdf" : "image/png";
        part.data = data;
        return part;
    }

    /** A PDF of this many blank A4 pages (595 x 842 points, the /MediaBox they inherit from the page tree), as a
     *  scanner writes one; a comment after the header pads it to size bytes when it is shorter. */
    public static byte[] pdf(int pages, int size) {
        String pdf = pdf(pages, "");
        return pdf(pages, " ".repeat(Math.max(0, size - pdf.length()))).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A one-page PDF that opens only with a password (its trailer names an /Encrypt dictionary). */
    public static byte[] lockedPdf() {
        return new String(pdf(1, 0), java.nio.charset.StandardCharsets.ISO_8859_1).replace("/Root 1 0 R", "/Root 1 0 R /Encrypt << /Filter /Standard >>")
                .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String pdf(int pages, String padding) {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", ""));
        StringBuilder kids = new StringBuilder();
        for (int n = 0; n < pages; n++) {
            kids.append(" ").append(objects.size() + 1).append(" 0 R");
            objects.add("<< /Type /Page /Parent 2 0 R >>");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + " ] /Count " + pages + " /MediaBox [0 0 595 842] >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%" + padding + "\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int n = 0; n < objects.size(); n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objects.get(n)).append("\nendobj\n");
        }
        // startxref in ten digits, so the padding alone sets the length
        return pdf + xref.toString() + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n"
                + String.format("%010d", pdf.length()) + "\n%%EOF\n";
    }

    /** A post this number's student wrote earlier (elsewhere); returns its id. */
    public static int post(BackendServer server, String mobile, String content) {
        synchronized (server.state) {
            State.Post p = new State.Post();
            p.id = server.state.id();
            p.studentId = server.state.studentByPhone("91", mobile).id;
            p.categoryId = 1;
            p.countryId = 38;
            p.content = content;
            p.createdAt = Data.now();
            server.state.posts.put(p.id, p);
            return p.id;
        }
    }

    /** A comment this number's student wrote earlier (elsewhere) under a post; returns its id. */
    public static int comment(BackendServer server, String mobile, int postId, String content) {
        synchronized (server.state) {
            State.Comment c = new State.Comment();
            c.id = server.state.id();
            c.postId = postId;
            c.studentId = server.state.studentByPhone("91", mobile).id;
            c.content = content;
            c.createdAt = Data.now();
            server.state.comments.put(c.id, c);
            return c.id;
        }
    }

    /** This number's student's posts, oldest first, each as "categoryId/countryId content". */
    public static List<String> posts(BackendServer server, String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            int id = server.state.studentByPhone("91", mobile).id;
            for (State.Post p : server.state.posts.values()) {
                if (p.studentId == id) out.add(p.categoryId + "/" + p.countryId + " " + p.content);
            }
        }
        return out;
    }

    /** The ids of this number's student's posts, oldest first. */
    public static List<Integer> postIds(BackendServer server, String mobile) {
        List<Integer> out = new ArrayList<>();
        synchronized (server.state) {
            int id = server.state.studentByPhone("91", mobile).id;
            for (State.Post p : server.state.posts.values()) if (p.studentId == id) out.add(p.id);
        }
        return out;
    }

    /** "helpful N, reported N" of a post: how many found it helpful and how many reported it. */
    public static String postState(BackendServer server, int postId) {
        synchronized (server.state) {
            State.Post p = server.state.posts.get(postId);
            return "helpful " + p.helpfulBy.size() + ", reported " + p.reportedBy.size();
        }
    }

    /** A post's comments, oldest first, each as "content" with " (reported N)" when reported. */
    public static List<String> comments(BackendServer server, int postId) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (State.Comment c : server.state.comments.values()) {
                if (c.postId == postId) out.add(c.content + (c.reportedBy.isEmpty() ? "" : " (reported " + c.reportedBy.size() + ")"));
            }
        }
        return out;
    }

    /** A student (+91, no passcode, this first name) who signed up earlier with the referral code of referrerMobile's student. */
    public static void referred(BackendServer server, String referrerMobile, String mobile, String firstName) {
        student(server, mobile, null);
        synchronized (server.state) {
            State.Student s = server.state.studentByPhone("91", mobile);
            s.firstName = firstName;
            s.referredBy = server.state.studentByPhone("91", referrerMobile).id;
        }
    }

    /** The service forms this number's student sent, oldest first, each as "kind {fields} files N". */
    public static List<String> submissions(BackendServer server, String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            int id = server.state.studentByPhone("91", mobile).id;
            for (State.Submission x : server.state.submissions) {
                if (x.studentId == id) out.add(x.kind + " " + x.fields + " files " + x.fileIds.size());
            }
        }
        return out;
    }
}
