// Stand-in for the measurement SDK's shaded protobuf ByteString (R8 name s5_2; the measurement SDK is not served):
// i() is the size, g(index) the byte at index.
package com.google.android.gms.internal.measurement;

public interface s5_2 {

    int i();

    byte g(int index);
}
