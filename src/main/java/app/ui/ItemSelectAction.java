/*
 * Handles a tap on a Step. It runs the step's action, reports the step's toast text, then either
 * runs the fallback or advances a shared counter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0 {
    public final Step viewState;
    public final Function1 onSelect;
    public final boolean skipCallback;
    public final Function0 onFallback;
    public final androidx.compose.runtime.MutableIntState counter;

    @Override
    public final Object invoke() {
        Step viewState = this.viewState;
        // The step's own action runs before onSelect sees the toast.
        viewState.act.invoke();
        String toast = viewState.toast;
        this.onSelect.invoke(toast);
        // When skipCallback is true, the counter is left alone even if the step advances.
        if (this.skipCallback) {
            this.onFallback.invoke();
        } else if (viewState.advance) {
            androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) this.counter;
            // A read-then-write increment; for example, a counter at 3 becomes 4.
            counter.setIntValue(counter.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }

    public ItemSelectAction(Step step, Function1 callback, boolean silent, Function0 onFallback, androidx.compose.runtime.MutableIntState counter) {
        this.viewState = step;
        this.onSelect = callback;
        this.skipCallback = silent;
        this.onFallback = onFallback;
        this.counter = counter;
    }
}
