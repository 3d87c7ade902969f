// Stand-in for the measurement script engine's object value (R8 name k_2; the measurement SDK is not served):
// h(name) tells whether it has a member, n(name) gets it.
package com.google.android.gms.internal.measurement;

public interface k_2 {

    boolean h(String name);

    o_2 n(String name);
}
