// Stand-in for the measurement flag-value supplier interface (R8 name g9.w1_2; the measurement SDK is not served).
package g9;

public interface w1_2 {

    Object a();
}
