/*
 * Exposes one LazyListState, set at construction, through the StateHolder interface.
 */
package app.functions;

import ui.StateHolder;

public final class StateWrapper implements StateHolder {

    public final LazyListState owner;

    public StateWrapper(LazyListState owner) {
        this.owner = owner;
    }
}
