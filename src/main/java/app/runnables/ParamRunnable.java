/*
 * Runs one of three two-argument jobs picked by kind: it asks the input method manager to show the
 * soft keyboard for a controller's view, it runs a wrapped runnable after applying a thread
 * priority and an optional StrictMode policy, or it runs a task and hands any Exception to an
 * error handler.
 */
package app.runnables;

import android.os.StrictMode;
import android.view.inputmethod.InputMethodManager;

import runtime.KeyValueLogger;
import threading.ExecutorFactory;
import threading.LoggingErrorHandler;
import threading.ThreadConfig;

public final class ParamRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The constructor takes the kind between the two objects, not first.
     */
    public ParamRunnable(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                InputMethodManager inputMethodManager = (InputMethodManager) primary;
                ViewKeyboardController controller = (ViewKeyboardController) secondary;
                KeyValueLogger.checkParameter("$imm", inputMethodManager);
                KeyValueLogger.checkParameter("this$0", controller);
                inputMethodManager.showSoftInput(controller.view, 0);
                return;
            case 1:
                ThreadConfig threadConfig = (ThreadConfig) primary;
                Runnable runnable = (Runnable) secondary;
                // The priority and policy are applied to the current thread before the wrapped
                // runnable runs, so the runnable executes under them; a null policy leaves the
                // thread's current policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            default:
                Runnable task = (Runnable) primary;
                ExecutorFactory.ErrorHandler errorHandler = (ExecutorFactory.ErrorHandler) secondary;
                // Only Exception is caught and passed to the handler, which must be a
                // LoggingErrorHandler; an Error still propagates out of run().
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((LoggingErrorHandler) errorHandler).handle(e);
                    return;
                }
        }
    }
}
