// Stand-in for the Play Core Task (R8 name kb.k_2) as Splash uses it: field b queues success
// listeners (b.a(entry)), b() hands the result to the queued listeners. The app-store stand-in
// only makes tasks that already hold their result.
package kb;

import java.util.ArrayDeque;

public class k_2 {

    public final Object a;
    public final Listeners b = new Listeners();

    public k_2(Object result) {
        this.a = result;
    }

    /** Hands the result to every queued listener, each on its own executor. */
    public void b() {
        e_2 entry;
        while ((entry = b.b()) != null) {
            entry.a(a);
        }
    }

    /** The task's listener queue. */
    public static final class Listeners {
        private final ArrayDeque<e_2> queue = new ArrayDeque<>();

        public synchronized void a(e_2 entry) {
            queue.add(entry);
        }

        synchronized e_2 b() {
            return queue.poll();
        }
    }
}
