package helpers;

import android.widget.TextView;

import app.util.StringUtils;

/**
 * Compares a view's current text with a placeholder such as "Select".
 */
public final class ViewTextHelper {

    private ViewTextHelper() {
    }

    public static boolean isTextEqual(TextView view, String text) {
        return StringUtils.textEquals(view, text);
    }
}
