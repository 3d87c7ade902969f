/*
 * Listener on the owner's logging toggle: switching logging off resets the helper from the owner's
 * helperProvider, and switching it on does nothing.
 */
package app.core;

public final class OwnerCallback implements ClientOwner.Listener {
    public final ClientOwner owner;

    public OwnerCallback(ClientOwner clientOwner) {
        this.owner = clientOwner;
    }

    @Override
    public final void onToggle(boolean loggingEnabled) {
        ClientOwner clientOwner = this.owner;
        if (!loggingEnabled) {
            clientOwner.helperProvider.get().reset();
        }
    }
}
