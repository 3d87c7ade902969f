package material;

/**
 * Key of the composition local holding the ThemeColors.
 */
public final class ColorLocals {

    public static final Object localColors = new Object();

    private ColorLocals() {
    }
}
