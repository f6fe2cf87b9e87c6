/*
 * Click callback that sends the next index as text, clamped to a range.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class IndexTextCallback implements Function0 {
    public final Function1 callback;
    public final Integer current;
    public final int min;
    public final int max;

    public IndexTextCallback(Function1 callback, Integer current, int min, int max) {
        this.callback = callback;
        this.current = current;
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object invoke() {
        Integer current = this.current;
        int min = this.min;
        // A null current gives min; otherwise the value is current + 1, held inside [min, max].
        // With min 1 and max 5: null gives "1", 2 gives "3", and 5 gives "5". coerceIn throws
        // IllegalArgumentException if min exceeds max.
        String text = String.valueOf(RangesKt.coerceIn(current == null ? min : current.intValue() + 1, min, max));
        callback.invoke(text);
        return Unit.INSTANCE;
    }
}
