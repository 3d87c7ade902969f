// Stand-in for the Play services measurement flag holder (R8 name j9_2; the measurement SDK is not served):
// s is the memoized supplier, s.a() the flags, and each getter answers the flag's default, 0.
package com.google.android.gms.internal.measurement;

public final class j9_2 {

    public static final j9_2 s = new j9_2();

    public j9_2 a() {
        return this;
    }

    public long c() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long i() {
        return 0L;
    }

    public long n() {
        return 0L;
    }

    public long G() {
        return 0L;
    }
}
