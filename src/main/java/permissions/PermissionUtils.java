package permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether the storage permission may still be asked for with an explanation. False after a
 * permanent denial, when only the app's settings page can grant it.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
