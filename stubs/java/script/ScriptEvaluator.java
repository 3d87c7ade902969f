// Stand-in for the measurement SDK's script evaluator (the measurement SDK is not served): evaluate(node) gives its value.
package script;

import com.google.android.gms.internal.measurement.o_2;

public interface ScriptEvaluator {

    o_2 evaluate(o_2 node);
}
