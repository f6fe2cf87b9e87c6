package app.functions;

import runtime.ComposeUtils;
import runtime.DerivedValue;

public final class DerivedCanScroll {

    public final LazyListState state;

    public final boolean reverse;

    public final DerivedValue canScroll;

    public DerivedCanScroll(LazyListState state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
        // canScroll is derived from the first visible index, which is kind 0 of StateSupplier.
        this.canScroll = ComposeUtils.derivedStateOf(new StateSupplier(state, 0));
    }
}
