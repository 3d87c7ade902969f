// Stand-in for the Play in-app update AppUpdateInfo (R8 name bb.a_2): field a is the update
// availability (2 = update available), a(options) the intent that would start that kind of update.
package bb;

import android.app.PendingIntent;

public class a_2 {

    /** Update availability: 1 = no update, 2 = update available. */
    public final int a;

    public a_2(int updateAvailability) {
        this.a = updateAvailability;
    }

    /**
     * The intent that starts the update the options ask for, or null when that update is not
     * allowed. This stand-in never offers an update, so it is always null.
     */
    public PendingIntent a(c_2 options) {
        return null;
    }
}
