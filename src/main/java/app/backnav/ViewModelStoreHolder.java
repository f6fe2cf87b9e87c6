/*
 * Mutable holder for a ViewModelStore and an arbitrary value; both fields stay null until
 * assigned.
 */
package app.backnav;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder {

    public ViewModelStoreHolder() {}

    public ViewModelStore store;
    public Object value;
}
