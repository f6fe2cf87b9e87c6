/*
 * Holds a LazyListState, a reverse flag and a derived State whose value is the state's first
 * visible index, read through StateSupplier kind 0.
 */
package app.functions;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class DerivedCanScroll {

    public final LazyListState state;

    public final boolean reverse;

    public final State canScroll;

    public DerivedCanScroll(LazyListState state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
        this.canScroll = SnapshotStateKt.derivedStateOf(new StateSupplier(state, 0));
    }
}
