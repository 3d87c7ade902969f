package compat;

import android.content.Context;

/**
 * Colour lookup, the same as ResourceHolder.ColorResolver.
 */
public final class ColorCompat {

    private ColorCompat() {
    }

    public static final class Resolver {

        private Resolver() {
        }

        public static int getColor(Context context, int colorRes) {
            return ResourceHolder.ColorResolver.getColor(context, colorRes);
        }
    }
}
