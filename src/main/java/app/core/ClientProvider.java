/*
 * Builds a fresh ClientHandle on each get() call from the stored Context, the owner's current
 * client id and the ServiceKey entry looked up in the owner's registry, so later changes on the
 * owner show up in later handles.
 */
package app.core;

import android.content.Context;

import clients.ClientHandle;
import components.DeferredComponent;
import services.ServiceKey;

public final class ClientProvider implements DeferredComponent {
    public final ClientOwner owner;
    public final Context context;

    public ClientProvider(ClientOwner clientOwner, Context context) {
        this.owner = clientOwner;
        this.context = context;
    }

    @Override
    public final Object get() {
        ClientOwner clientOwner = this.owner;
        return new ClientHandle(this.context, clientOwner.getClientId(), clientOwner.registry.get(ServiceKey.class));
    }
}
