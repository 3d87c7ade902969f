package component;

import javax.inject.Provider;

/**
 * Holds the provider of the shared manager, built once from the context module.
 */
public final class SharedComponent {

    public final Provider<SharedManager> managerProvider;

    public SharedComponent(ContextModule module) {
        SharedManager manager = new SharedManager(module.context);
        this.managerProvider = () -> manager;
    }
}
