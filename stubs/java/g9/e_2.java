// Stand-in for a measurement interface (R8 name g9.e_2; the measurement SDK is not served): f(key, name) looks up a value.
package g9;

public interface e_2 {

    String f(String key, String name);
}
