/*
 * Disposal handle that lowers a shared counter in a FloatAnimationState by one when its effect
 * ends, unless autoCount is set.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class CountHandle implements DisposableEffectResult {
    public final boolean autoCount;
    public final FloatAnimationState holder;

    public CountHandle(boolean autoCount, FloatAnimationState holder) {
        this.autoCount = autoCount;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        if (!autoCount) {
            FloatAnimationState holder = this.holder;
            // For example, a counter at 3 becomes 2. With autoCount true, it stays at 3.
            int remaining = holder.counter.getIntValue() - 1;
            holder.counter.setIntValue(remaining);
        }
    }
}
