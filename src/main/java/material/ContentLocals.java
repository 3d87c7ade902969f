package material;

/**
 * Key of the composition local holding the content colour (a ColorValue).
 */
public final class ContentLocals {

    public static final Object localContentColor = new Object();

    private ContentLocals() {
    }
}
