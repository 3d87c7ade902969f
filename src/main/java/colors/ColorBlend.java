package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic through ColorUtils.
 */
public final class ColorBlend {

    private ColorBlend() {
    }

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
