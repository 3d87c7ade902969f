/*
 * Casts the kb.b_2 result to bb.a_2 and hands the activity to updateManager.d, but only when the
 * object's field a is 2 and a(bb.c_2.c()) is non-null.
 */
package com.calmenex.stu.activities;

import android.content.IntentSender;

public final class AppUpdateResultListener implements kb.b_2 {
    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        bb.a_2 appUpdateInfo = (bb.a_2) o;

        if (appUpdateInfo.a == 2) {

            boolean inAppUpdateAllowed = appUpdateInfo.a(bb.c_2.c()) != null;
            if (inAppUpdateAllowed) {
                try {
                    activity.updateManager.d(null, activity);

                } catch (IntentSender.SendIntentException error) {
                    // A SendIntentException from that call is only printed, and the activity is
                    // left as it was.
                    error.printStackTrace();
                }
            }

        }
    }
}
