package component;

import android.content.Context;

/**
 * The manager the shared component provides (CommonUtils.getSharedInstance).
 */
public class SharedManager {

    public final Context context;

    public SharedManager(Context context) {
        this.context = context;
    }
}
