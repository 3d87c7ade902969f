package connectivity;

import android.app.Activity;
import android.app.Dialog;

import com.calmenex.stu.R;

/**
 * The "no internet" overlay a screen puts up while InternetReceiver reports the network gone and
 * takes down when it comes back. One overlay per monitor: a second show while it is up does
 * nothing more.
 */
public class ConnectivityMonitor {

    public final int mode;
    public final int flags;
    public Dialog dialog;

    public ConnectivityMonitor(int mode, int flags) {
        this.mode = mode;
        this.flags = flags;
    }

    /**
     * Covers the activity with the no-internet screen; it cannot be cancelled by the user, only
     * dismissed when the network is back.
     */
    public void show(Activity activity) {
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_no_internet);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
