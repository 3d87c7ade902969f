/*
 * Wraps a Runnable as a frame callback that runs it when the frame arrives, ignoring the frame
 * time; ChoreographerExecutor posts these.
 */
package app.runnables;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable action;

    public RunnableFrameCallback(Runnable runnable) {
        this.action = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.action.run();
    }
}
