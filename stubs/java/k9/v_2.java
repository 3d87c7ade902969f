// Stand-in for the main-thread executor of the Play task (R8 name k9.v_2): it posts each command
// to the main looper.
package k9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class v_2 implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
