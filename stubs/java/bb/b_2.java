// Stand-in for the Play in-app update AppUpdateManager (R8 name bb.b_2). There is no app store
// here: the update check always answers that no update is available, so nothing is ever started,
// downloaded or installed.
package bb;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

public class b_2 {

    /** updateAvailability value for "no update available". */
    private static final int UPDATE_NOT_AVAILABLE = 1;

    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /**
     * The update check: a task that already holds its result, an update info saying that no
     * update is available. Its listeners run when the task's b() is called.
     */
    public kb.k_2 b() {
        return new kb.k_2(new a_2(UPDATE_NOT_AVAILABLE));
    }

    /** Completes a downloaded update. Nothing is ever downloaded here, so there is nothing to do. */
    public void a() {
    }

    /**
     * Registers an install state listener (for MainActivity's InstallStateSnackbarListener). No
     * install ever runs here, so there is no state to report and the listener is never called.
     */
    public void c(ib.a_2 listener) {
    }

    /**
     * Starts the update flow for info. Only an info with an update lets it start; this stand-in
     * never reports one, so no flow starts and false is returned.
     */
    public boolean d(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }
}
