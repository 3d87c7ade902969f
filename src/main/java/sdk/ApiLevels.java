package sdk;

import android.os.Build;

public final class ApiLevels {

    private ApiLevels() {
    }

    /** PackageManager.isInstantApp() exists from API 26. */
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
