package helpers;

import android.app.Activity;

/**
 * Shows a failed request's error as the app's error toast (ErrorHelper.showErrorToast).
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Activity activity, Throwable error) {
        ErrorHelper.showErrorToast(activity, error);
    }
}
