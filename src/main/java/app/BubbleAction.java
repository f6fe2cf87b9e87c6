/*
 * Zero-argument action that changes one piece of observable state on a shared DayUiState, with the
 * piece and the change fixed by an integer variant. The toggling cases read the current value on
 * each call, so repeated calls alternate.
 */
package app;

import app.ui.DayUiState;
import app.ui.Granularity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action on a DayUiState chosen by variant.
 */
public final class BubbleAction implements Function0 {
    public final int variant;
    public final DayUiState state;

    public BubbleAction(DayUiState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean fallback = false;
        Unit done = Unit.INSTANCE;
        DayUiState state = this.state;
        // Variants 0 and 5 both set stepIndex to 1, and variant 1 sets it to 0. Variants 2 and 4
        // flip editable, and 3 flips loading. For example, editable false becomes true on one call
        // and false again on the next.
        switch (variant) {
            case 0:
                state.stepIndex.setIntValue(1);
                return done;
            case 1:
                state.stepIndex.setIntValue(0);
                return done;
            case 2:
                {
                    boolean toggled = !(Boolean) state.editable.getValue();
                    state.editable.setValue(toggled);
                    return done;
                }
            case 3:
                {
                    boolean toggled = !(Boolean) state.loading.getValue();
                    state.loading.setValue(toggled);
                    return done;
                }
            case 4:
                {
                    boolean toggled = !(Boolean) state.editable.getValue();
                    state.editable.setValue(toggled);
                    return done;
                }
            case 5:
                state.stepIndex.setIntValue(1);
                return done;
            // Any other variant changes no state and returns a Boolean instead of Unit. It is true
            // when metrics().ratio is at least 0.2, so 0.25 gives true and 0.1 gives false.
            default:
                {
                    Granularity granularity = Granularity.Word;
                    return state.metrics().ratio >= 0.2F ? true : fallback;
                }
        }
    }
}
