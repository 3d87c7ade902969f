package component;

/**
 * The one shared component, set on first use.
 */
public final class SharedComponentHolder {

    public static SharedComponent component;

    private SharedComponentHolder() {
    }
}
