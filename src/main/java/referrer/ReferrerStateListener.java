package referrer;

import android.os.RemoteException;

import app.install.InstallReferrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Stores the install referrer of InstallReferrer.referrerClient in InstallReferrer.referrerUrl
 * once the client is connected, as InstallReferrer's own listener does with its store.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    // When the client is not ready, a fixed placeholder is stored so the referrer
                    // is never left null on a successful setup code.
                    if (InstallReferrer.referrerClient.isReady()) {
                        InstallReferrer.referrerUrl = InstallReferrer.referrerClient.getInstallReferrer().getInstallReferrer();
                    } else {
                        InstallReferrer.referrerUrl = "referrerStringIsNotReadyToPreventAppCrash";
                    }
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                InstallReferrer.referrerUrl = null;
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
