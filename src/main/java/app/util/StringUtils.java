package app.util;

import android.widget.TextView;

/**
 * Compares a view's current text with a placeholder such as "Select".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static boolean hasText(TextView view, String text) {
        return textEquals(view, text);
    }

    public static boolean isEqual(TextView view, String text) {
        return textEquals(view, text);
    }
}
