package app.backnav;

import androidx.lifecycle.h1_2;

/**
 * Mutable holder. Both fields start null until a caller sets them.
 */
public final class ViewModelStoreHolder {

    public ViewModelStoreHolder() {}

    public h1_2 store;
    public Object value;
}
