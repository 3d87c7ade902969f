package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colour and drawable lookup through ContextCompat.
 */
public final class ResourceHolder {

    public static final Object lock = new Object();

    private ResourceHolder() {
    }

    public static final class ColorResolver {

        private ColorResolver() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public static int resolve(Context context, int colorRes) {
            return getColor(context, colorRes);
        }

        public static int ccResolve(Context context, int colorRes) {
            return getColor(context, colorRes);
        }
    }

    public static final class DrawableLoader {

        private DrawableLoader() {
        }

        public static Drawable load(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
