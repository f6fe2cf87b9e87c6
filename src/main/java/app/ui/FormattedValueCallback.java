package app.ui;

import base.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function0;
import ranges.IntMath;

/**
 * Reports a clamped index as a string. Example: index 5, range 0..3 gives "3".
 */
public final class FormattedValueCallback implements Function0 {
    public final Callback $onValue;
    public final int $index;
    public final int $start;
    public final int $step;

    public FormattedValueCallback(Callback callback, int i, int i2, int i3) {
        this.$onValue = callback;
        this.$index = i;
        this.$start = i2;
        this.$step = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is 1-based, so one is subtracted before clamping to start..step.
        String valueOf = String.valueOf(IntMath.clamp(this.$index - 1, this.$start, this.$step));
        this.$onValue.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
