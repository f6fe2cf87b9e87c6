package app.ui;

import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
    public final w0.u0_2 counter;
    public final int mode;

    // 0 = decrement the counter, other = increment it
    public CounterAction(w0.u0_2 intState, int i) {
        this.mode = i;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        a8.d0_2 unit = a8.d0_2.a;
        switch (mode) {

            case 0:
                // The counter must be a w0.b1_2, or this cast throws ClassCastException.
                w0.b1_2 mutableIntState = (w0.b1_2) this.counter;
                mutableIntState.g(mutableIntState.f() - 1);
                break;

            case 1:
                w0.b1_2 mutableIntState2 = (w0.b1_2) this.counter;
                mutableIntState2.g(mutableIntState2.f() + 1);
                break;

            // Every mode other than 0 counts up, the same as mode 1.
            default:
                w0.b1_2 mutableIntState3 = (w0.b1_2) this.counter;
                mutableIntState3.g(mutableIntState3.f() + 1);
                break;
        }
        return unit;
    }
}
