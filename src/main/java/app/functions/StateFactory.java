/*
 * Each invoke builds a new LazyListState from the stored initial value and 0; rememberScrollState
 * keeps this factory in the composition.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {

    public final int initialValue;

    public StateFactory(int initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke() {
        return new LazyListState(initialValue, 0);
    }
}
