package app.util;

/**
 * Appends a number to a text, e.g. an id to an endpoint path or a page index to a screen name.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String build(String prefix, int value) {
        return prefix + value;
    }

    public static String append(String prefix, int value) {
        return build(prefix, value);
    }

    public static String concat(String prefix, int value) {
        return build(prefix, value);
    }
}
