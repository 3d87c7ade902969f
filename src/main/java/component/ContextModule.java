package component;

import android.content.Context;

/**
 * Supplies the context to the shared component.
 */
public final class ContextModule {

    public final int kind;
    public final Context context;

    public ContextModule(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
