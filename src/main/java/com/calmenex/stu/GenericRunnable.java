package com.calmenex.stu;

import android.app.Activity;

/**
 * Started on its own thread by AppEngine.showProgressDialog: waits durationMillis, then dismisses
 * the progress dialog on the activity's UI thread.
 */
public class GenericRunnable implements Runnable {
    public final Activity activity;
    public final int durationMillis;

    public GenericRunnable(Activity activity, int durationMillis) {
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.durationMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.runOnUiThread(AppEngine::dismissProgressDialog);
    }
}
