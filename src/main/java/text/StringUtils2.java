package text;

/**
 * Joins an endpoint path and an id given as text.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String buildPath(String prefix, String value) {
        return concat(prefix, value);
    }
}
