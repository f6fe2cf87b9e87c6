/*
 * Immutable reference to one LazyListState, set at construction.
 */
package app.functions;

public final class StateRef {

    public StateRef(LazyListState state) {
        this.state = state;
    }

    public final LazyListState state;
}
