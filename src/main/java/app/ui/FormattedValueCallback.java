/*
 * Subtracts one from the stored index, clamps it into the range from $start to $step, and passes
 * the decimal text to $onValue.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class FormattedValueCallback implements Function0 {
    public final Function1 $onValue;
    public final int $index;
    public final int $start;
    public final int $step;

    public FormattedValueCallback(Function1 callback, int i, int i2, int i3) {
        this.$onValue = callback;
        this.$index = i;
        this.$start = i2;
        this.$step = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // coerceIn throws IllegalArgumentException when $start exceeds $step; example: index 0,
        // start 1, step 9 gives -1, clamped to 1, so "1" is sent.
        String valueOf = String.valueOf(RangesKt.coerceIn(this.$index - 1, this.$start, this.$step));
        this.$onValue.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
