/*
 * Runnable that blocks its own thread for a given number of milliseconds and reports any failure
 * as a toast on the given activity.
 */
package com.calmenex.stu;

import android.app.Activity;

public class SleepRunnable implements Runnable {
    public final int delayMillis;
    public final Activity activity;

    public SleepRunnable(Activity activity, int delayMillis) {
        this.delayMillis = delayMillis;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Blocks whichever thread calls run; a negative delay makes Thread.sleep throw
            // IllegalArgumentException, which the catch below turns into a toast.
            Thread.sleep(this.delayMillis);
        } catch (Exception e) {
            // Interruption ends the wait early and shows the exception message instead of
            // rethrowing it.
            AppEngine.showToast(activity, "response", e.getMessage());
        }
    }
}
