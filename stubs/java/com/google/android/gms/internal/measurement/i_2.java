// Stand-in for the measurement script engine's callable value (R8 name i_2; the measurement SDK is not served).
package com.google.android.gms.internal.measurement;

import java.util.List;

import script.ScriptEvaluator;

public interface i_2 extends o_2 {

    o_2 a(ScriptEvaluator evaluator, List<o_2> args);
}
