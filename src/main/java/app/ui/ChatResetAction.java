/*
 * Click action that stops loading and cancels the job held in jobState. It then either reopens the
 * sheet and launches a fresh DelayedResetJob, or just closes the sheet, depending on whether
 * idState holds an id. All its states and the coroutine scope come from the caller and are changed
 * in place, so the screen sees every change.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatResetAction implements Function0 {
    public final androidx.compose.runtime.MutableState idState;
    public final androidx.compose.runtime.MutableState panelState;
    public final androidx.compose.runtime.MutableState draftState;
    public final androidx.compose.runtime.MutableState modeState;
    public final androidx.compose.runtime.MutableState jobState;
    public final androidx.compose.runtime.MutableState loadingFlag;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState listState;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * The state arguments map in order to loading, job, id, error, list, draft, panel and mode,
     * which differs from the field order.
     */
    public ChatResetAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7, androidx.compose.runtime.MutableState mutableState8) {
        this.scope = coroutineScope;
        this.loadingFlag = mutableState;
        this.jobState = mutableState2;
        this.idState = mutableState3;
        this.errorState = mutableState4;
        this.listState = mutableState5;
        this.draftState = mutableState6;
        this.panelState = mutableState7;
        this.modeState = mutableState8;
    }

    @Override
    public final Object invoke() {
        this.loadingFlag.setValue(Boolean.FALSE);

        // The value in jobState must be a Job or null, or this cast fails. Null means there is
        // nothing to cancel.
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.jobState.getValue();
        if (job != null) {
            job.cancel(null);
        }

        Integer id = (Integer) this.idState.getValue();
        // A non-null id takes the reopen path: it clears error, list and draft, opens the sheet,
        // sets mode to Chat and starts a new delayed reset.
        if (id != null) {
            this.errorState.setValue(Boolean.FALSE);
            this.listState.setValue(null);
            this.draftState.setValue(null);
            AssistantScreenKt.setSheetOpen(this.panelState, true);
            this.modeState.setValue(DayType.Chat);

            DelayedResetJob resetJob = new DelayedResetJob(this.modeState, this.idState, null, 0);
            androidx.compose.runtime.MutableState pendingState = this.jobState;
            // The launch result replaces the job cancelled above, so jobState always holds the
            // latest launch and the next invocation cancels it first.
            pendingState.setValue(pb.y_2.w(this.scope, null, resetJob, 3));
        } else {
            // With no id the sheet is closed instead of opened, and mode still becomes Chat on
            // both paths.
            AssistantScreenKt.setSheetOpen(this.panelState, false);
            this.modeState.setValue(DayType.Chat);
        }

        return kotlin.Unit.INSTANCE;
    }
}
