package b1;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * The install-referrer client InstallReferrer listens to, and the referrer it read.
 */
public final class ReferrerStore {

    public static InstallReferrerClient client;

    public static String referrer;

    private ReferrerStore() {
    }

    /** The connection failed: the client is ended and dropped. */
    public static void handleSetupFailure() {
        if (client != null) {
            client.endConnection();
            client = null;
        }
    }
}
