/*
 * Reads one value from a LazyListState, chosen by kind: 0 returns the first visible index, 1 the
 * first visible offset, and any other kind whether the scroll position's offset state is above
 * zero.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class StateSupplier implements Function0 {

    public final int kind;

    public final LazyListState owner;

    public StateSupplier(LazyListState state, int kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return Integer.valueOf(owner.layoutInfo().firstVisibleIndex);
            }
            case 1: {
                return Integer.valueOf(owner.layoutInfo().firstVisibleOffset);
            }
            default: {
                MutableIntState flags = (MutableIntState) owner.scrollPosition.offsetState;
                // An offset of exactly 0 or less gives false.
                return Boolean.valueOf(flags.getIntValue() > 0);
            }
        }
    }
}
