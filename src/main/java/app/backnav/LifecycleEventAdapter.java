/*
 * Lifecycle observer whose kind picks one action on one event. Kind 0 attaches a back callback
 * built from the activity to the dispatcher at ON_CREATE. Any other kind removes a Provider from
 * its ProviderHost at ON_DESTROY.
 */
package app.backnav;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import hosts.Provider;
import hosts.ProviderHost;

public final class LifecycleEventAdapter implements LifecycleEventObserver {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public LifecycleEventAdapter(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.owner;
                ComponentActivity activity = (ComponentActivity) this.argument;
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The callback is built only when the activity reaches ON_CREATE.
                    // updateEnabled is then called with the dispatcher's stored enabled flag, so
                    // that flag takes effect once the new callback is in place.
                    dispatcher.callback = BackCallbacks.create(activity);
                    dispatcher.updateEnabled(dispatcher.enabled);
                }
                return;
            }
            default: {
                ProviderHost host = (ProviderHost) this.owner;
                Provider provider = (Provider) this.argument;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.removeProvider(provider);
                }
            }
        }
    }
}
