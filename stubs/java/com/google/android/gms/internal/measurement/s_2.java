// Stand-in for the measurement script engine's call node (R8 name s_2; the measurement SDK is not served): r is the
// called function's name.
package com.google.android.gms.internal.measurement;

public class s_2 {

    public String r;
}
