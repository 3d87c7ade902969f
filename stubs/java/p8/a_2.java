// Stand-in for the Play in-app update entry point (AppUpdateManagerFactory.create under its R8 name
// p8.a_2.l). The Play Store is not available here, so it hands out the app-store stand-in bb.b_2.
package p8;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** Creates the update manager for this context (Splash calls it with itself). */
    public static bb.b_2 l(Context context) {
        return new bb.b_2(context.getApplicationContext());
    }
}
