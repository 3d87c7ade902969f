// Stand-in for the measurement script engine's argument-count check (R8 name c4_2; the measurement SDK is not served).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class c4_2 {

    private c4_2() {
    }

    public static void h(int count, String name, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size()));
        }
    }
}
