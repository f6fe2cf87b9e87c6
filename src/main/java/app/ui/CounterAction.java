/*
 * Action that moves a shared Compose int state by exactly one step each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
    public final androidx.compose.runtime.MutableIntState counter;
    /**
     * Cases 1 and default are identical, so any mode other than 0 increments.
     */
    public final int mode;

    // 0 = decrement the counter, other = increment it
    public CounterAction(androidx.compose.runtime.MutableIntState intState, int i) {
        this.mode = i;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {

            case 0:
                // The counter must be a androidx.compose.runtime.MutableIntState, or this cast throws ClassCastException.
                androidx.compose.runtime.MutableIntState mutableIntState = (androidx.compose.runtime.MutableIntState) this.counter;
                // Each call reads and then writes. Starting from 5 with mode 0, two calls leave 4
                // and then 3. No lower bound is applied, so the value can go negative.
                mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
                break;

            case 1:
                androidx.compose.runtime.MutableIntState mutableIntState2 = (androidx.compose.runtime.MutableIntState) this.counter;
                // The increment is unbounded and wraps to Integer.MIN_VALUE after
                // Integer.MAX_VALUE.
                mutableIntState2.setIntValue(mutableIntState2.getIntValue() + 1);
                break;

            default:
                androidx.compose.runtime.MutableIntState mutableIntState3 = (androidx.compose.runtime.MutableIntState) this.counter;
                mutableIntState3.setIntValue(mutableIntState3.getIntValue() + 1);
                break;
        }
        return unit;
    }
}
