// Stands in for the app servers' database: the state the backend stand-in keeps in memory
// (students by phone number, OTPs, tokens, preferences, applications, files, community,
// notifications, form submissions). Callers hold the State's lock (BackendServer does).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class State {
    final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    final Map<String, Otp> otps = new LinkedHashMap<>();          // by id
    final Map<String, Lead> leads = new LinkedHashMap<>();        // by phone key
    final Map<Integer, Student> students = new LinkedHashMap<>(); // by id
    final Map<String, Token> tokens = new LinkedHashMap<>();      // access and refresh tokens
    final Map<Integer, Application> applications = new TreeMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final Map<Integer, FileRec> files = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new TreeMap<>();
    final Map<Integer, Comment> comments = new TreeMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();

    int id() {
        return nextId++;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Students are keyed by country code and mobile number. */
    static String phoneKey(String country, String mobile) {
        String c = country == null ? "" : country.replace("+", "").trim();
        String m = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        return c + "-" + m;
    }

    Student studentByPhone(String country, String mobile) {
        String key = phoneKey(country, mobile);
        for (Student s : students.values()) if (phoneKey(s.country, s.mobile).equals(key)) return s;
        return null;
    }

    Student studentByReferral(String code) {
        if (code == null) return null;
        for (Student s : students.values()) if (code.equalsIgnoreCase(s.referralCode)) return s;
        return null;
    }

    List<Application> applicationsOf(int studentId) {
        List<Application> out = new ArrayList<>();
        for (Application a : applications.values()) if (a.studentId == studentId) out.add(a);
        return out;
    }

    /** Students who signed up with the referral code of studentId. */
    List<Student> referredBy(int studentId) {
        List<Student> out = new ArrayList<>();
        for (Student s : students.values()) if (s.referredBy == studentId) out.add(s);
        return out;
    }

    /** Referred students at depth level (1 = direct) below studentId. */
    List<Student> referredAtLevel(int studentId, int level) {
        List<Student> current = new ArrayList<>();
        current.add(students.get(studentId));
        for (int l = 0; l < level; l++) {
            List<Student> next = new ArrayList<>();
            for (Student s : current) next.addAll(referredBy(s.id));
            current = next;
        }
        return current;
    }

    void notify(int studentId, String title, String content) {
        Notification n = new Notification();
        n.id = id();
        n.studentId = studentId;
        n.title = title;
        n.content = content;
        n.createdAt = Data.now();
        notifications.add(n);
    }

    static final class Otp {
        String id;
        String country;
        String mobile;
        String via;
        int code;
        long expiresAt;
    }

    static final class Lead {
        int id;
        String country;
        String mobile;
        boolean verified;
    }

    static final class Token {
        String value;
        int studentId;
        boolean refresh;
        long expiresAt;
    }

    static final class Prefs {
        int countryId;
        int disciplineId;
        int educationId;
        double marks;
        int iWantToDo;
        String hasPassport;
        int etsId;
        final Map<String, Double> ets = new LinkedHashMap<>();
        String setAt = ""; // when country, discipline and education were first all set

        boolean isSet() {
            return countryId != 0 && disciplineId != 0 && educationId != 0;
        }
    }

    static final class Student {
        int id;
        String country;
        String mobile;
        String firstName = "";
        String lastName = "";
        String email = "";
        String dob = "";
        String gender = "";
        String maritalStatus = "unmarried"; // signup sends none; the profile screens need one (GICAccount's words)
        int countryId;
        int stateId;
        int cityId;
        String referralCode;
        int referredBy;
        Integer passcode;
        String createdAt;
        String lastLogin = "";
        String profilePicture = "";
        final Prefs prefs = new Prefs();
        final Set<Integer> shortlist = new LinkedHashSet<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }

        /** The mobile number's country code as a number (91). */
        int countryCode() {
            return Http.toInt(phoneKey(country, "").replace("-", ""), 0);
        }

        /** The mobile number's digits as a number. */
        long mobileNumber() {
            return Long.parseLong("0" + mobile.replaceAll("[^0-9]", ""));
        }
    }

    static final class Application {
        int id;
        int studentId;
        int programId;
        int institutionId;
        int campusId;
        int intakeId;
        int intakeYear;
        String selectionBy;
        int statusId = 1;
        String createdAt;
        final List<Integer> staffIds = new ArrayList<>();
        final Map<Integer, String> remarks = new LinkedHashMap<>(); // the staff's remarks by status id
    }

    static final class Message {
        int id;
        int studentId;
        int applicationId; // 0: the student's general conversation with the team
        String role;
        String sender;
        String senderPicture;
        String title;
        String content;
        String createdAt;
        final List<Integer> fileIds = new ArrayList<>(); // attached files
    }

    static final class Transaction {
        int id;
        int applicationId;
        String type;
        int amount;
        String currency;
        String status;
        String number;
        String intentId;
        String intentSecret;
        String createdAt;
    }

    static final class FileRec {
        int id;
        int studentId;
        String category;
        String name;
        String ext;
        String contentType;
        byte[] data;
        String createdAt;
        boolean saved;
    }

    static final class Post {
        int id;
        int studentId;
        int categoryId;
        int countryId;
        String content;
        String createdAt;
        final Map<Integer, Integer> helpfulBy = new LinkedHashMap<>(); // student id -> the reaction id given
        final Set<Integer> reportedBy = new LinkedHashSet<>();
    }

    static final class Comment {
        int id;
        int postId;
        int studentId;
        String content;
        String createdAt;
        final Set<Integer> reportedBy = new LinkedHashSet<>();
    }

    static final class Notification {
        int id;
        int studentId;
        String title;
        String content;
        String createdAt;
        boolean read;
    }

    static final class Submission {
        int id;
        int studentId;
        String kind;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Integer> fileIds = new ArrayList<>();
        String createdAt;
    }
}
