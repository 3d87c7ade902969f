package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookup through ContextCompat.
 */
public final class ContextResources {

    public static final Object lock = new Object();

    private ContextResources() {
    }

    public static final class ColorResolver {

        private ColorResolver() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
