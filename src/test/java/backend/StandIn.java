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

    /** A student registered earlier with +91 and this number (passcode null: none set). */
    public static void student(BackendServer server, String mobile, Integer passcode) {
        synchronized (server.state) {
            State.Student s = new State.Student();
            s.id = server.state.id();
            s.country = "91";
            s.mobile = mobile;
            s.firstName = "Asha";
            s.lastName = "Rao";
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
}
