package helpers;

import android.app.Activity;

import app.util.AppUtils;

/**
 * Shows a failed request's error as the app's error toast (AppUtils.showErrorToast).
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    public static void showErrorToast(Activity activity, Throwable error) {
        AppUtils.showErrorToast(activity, error);
    }
}
