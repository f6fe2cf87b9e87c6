/*
 * Tracks one key through the lifecycle of an owner, using the maps and Bundle held by h. On start
 * it stores an e_2 pairing the contract and callback under the key in h's e_3 map. It then hands
 * the callback any result waiting in h's f map and any a_2 found under the key in h's g Bundle. On
 * stop it drops the key from e_3, and on destroy it passes the key to h.e.
 */
package e;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import reflect.support.t_2;

public final class d_2 implements LifecycleEventObserver {
    public final i_2 h;
    public final String i;
    public final b_2 j;
    public final f.a_2 k;

    public d_2(i_2 registry, String key,
               b_2 callback, f.a_2 contract) {
        this.h = registry;
        this.i = key;
        this.j = callback;
        this.k = contract;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner,
                                     final Lifecycle.Event event) {
        final i_2 registry = this.h;
        final Map keyToEntry = registry.e_3;
        final boolean started = Lifecycle.Event.ON_START == (event);
        final String key = this.i;
        if (started) {
            final Bundle savedState = registry.g;
            final LinkedHashMap pendingResults = registry.f;
            final b_2 callback = this.j;
            final f.a_2 contract = this.k;
            // The put replaces any entry left under the same key by an earlier start.
            keyToEntry.put(key, new e_2(contract, callback));
            // a result that arrived while stopped is delivered now
            if (pendingResults.containsKey(key)) {
                // The result is removed before the callback runs, so a later start does not
                // deliver it a second time.
                final Object result = pendingResults.get(key);
                pendingResults.remove(key);
                callback.l(result);
            }
            // A non-null entry is removed from the Bundle before delivery for the same reason. The
            // contract's c turns the entry's i and h fields into the value the callback receives.
            final a_2 activityResult =
                    (a_2) t_2.y(key, savedState);
            if (activityResult != null) {
                savedState.remove(key);
                callback.l(contract.c(
                        activityResult.i, activityResult.h));
            }
        } else if (Lifecycle.Event.ON_STOP == (event)) {
            keyToEntry.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == (event)) {
            registry.e(key);
        }
    }
}
