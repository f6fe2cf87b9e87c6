/*
 * Back or dismiss handler. It cancels any Job held in jobState, then either closes the sheet, asks
 * for confirmation or calls the stored back callback. All state is read and written through the
 * MutableState holders passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableState;

public final class JobResetAction implements Function0 {
    public final boolean sheetMode;
    public final MutableState jobState;
    public final MutableState sheetOpenState;
    public final MutableState sheetContentState;
    public final MutableState pendingIndexState;
    public final MutableState confirmRequiredState;
    public final MutableState showConfirmState;
    public final MutableState onBackState;

    public JobResetAction(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.sheetMode = z;
        this.jobState = mutableState;
        this.sheetOpenState = mutableState2;
        this.sheetContentState = mutableState3;
        this.pendingIndexState = mutableState4;
        this.confirmRequiredState = mutableState5;
        this.showConfirmState = mutableState6;
        this.onBackState = mutableState7;
    }

    @Override
    public final Object invoke() {
        Object value = this.jobState.getValue();
        // A null jobState means nothing is running; after cancellation the Job itself stays in the
        // state.
        if (value != null) {
            ((Job) value).cancel(null);
        }
        boolean z = this.sheetMode;
        MutableState mutableState = this.jobState;
        // In sheet mode the sheet is closed and its content cleared; the confirm and back states
        // are not touched.
        if (z) {
            Object value2 = mutableState.getValue();
            if (value2 != null) {
                ((Job) value2).cancel(null);
            }
            AssistantScreenKt.setSheetOpen(this.sheetOpenState, false);
            this.sheetContentState.setValue(null);
        } else if (((Integer) this.pendingIndexState.getValue()) == null || !((Boolean) this.confirmRequiredState.getValue()).booleanValue()) {
            Function0 function0 = (Function0) this.onBackState.getValue();
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            this.showConfirmState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
