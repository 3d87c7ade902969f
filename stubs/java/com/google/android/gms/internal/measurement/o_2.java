// Stand-in for the measurement script engine's value type (R8 name o_2; the measurement SDK is not served):
// g and h are the boolean values true and false, g() a value's string form.
package com.google.android.gms.internal.measurement;

public interface o_2 {

    o_2 g = () -> "true";

    o_2 h = () -> "false";

    String g();
}
