/*
 * Adapts a Choreographer to the Executor interface, so submitted work runs on the next frame on
 * that choreographer's thread instead of immediately.
 */
package app.runnables;

import android.view.Choreographer;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        Choreographer choreographer = this.choreographer;
        Intrinsics.checkNotNullParameter(choreographer, "$this_asExecutor");
        // Each call posts a fresh one-shot frame callback, so every runnable runs once on a later
        // frame.
        choreographer.postFrameCallback(new RunnableFrameCallback(runnable));
    }
}
