package app.ui;

import java.util.ArrayList;

public final class SplitLists {
    public final ArrayList primary;
    public final ArrayList secondary;

    /**
     * The all list is not kept; only the two parts are stored.
     */
    public SplitLists(ArrayList all, ArrayList primary, ArrayList secondary, int unused) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
