// Stand-in for the Play Core TaskExecutors (R8 name kb.d_2): a is the main-thread executor.
package kb;

public final class d_2 {

    public static final k9.v_2 a = new k9.v_2();

    private d_2() {
    }
}
