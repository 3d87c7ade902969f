// Stand-in for Compose text's TextRange factory under the R8 name androidx.activity.t_2 (the packed value of a
// TextRange is not public): b(start, end) packs start into the high and end into the low 32 bits.
package androidx.activity;

public final class t_2 {

    private t_2() {
    }

    public static long b(int start, int end) {
        return (((long) start) << 32) | (end & 0xffffffffL);
    }
}
