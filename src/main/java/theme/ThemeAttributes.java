package theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme attribute lookup through MaterialAttributes.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    public static TypedValue getThemeAttrValue(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    public static TypedValue resolveRequiredThemeAttrValue(int attr, Context context, String errorMessageComponent) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    errorMessageComponent, context.getResources().getResourceName(attr)));
        }
        return typedValue;
    }
}
