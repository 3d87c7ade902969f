// Stand-in for the Play Core task's success-listener entry (R8 name kb.e_2): a listener and the
// executor it runs on.
package kb;

import java.util.concurrent.Executor;

public class e_2 {

    public final Executor a;
    public final b_2 b;

    public e_2(Executor executor, b_2 listener) {
        this.a = executor;
        this.b = listener;
    }

    /** Runs the listener with the result on the executor. */
    public void a(final Object result) {
        a.execute(new Runnable() {
            @Override
            public void run() {
                b.b(result);
            }
        });
    }
}
