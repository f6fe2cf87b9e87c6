package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Constructor parameters arrive in a different order from the fields, so match them by assignment,
 * not by position.
 */
public final class ChatResetAction implements Function0 {
    public final w0.v0_2 idState;
    public final w0.v0_2 panelState;
    public final w0.v0_2 draftState;
    public final w0.v0_2 modeState;
    public final w0.v0_2 jobState;
    public final w0.v0_2 loadingFlag;
    public final w0.v0_2 errorState;
    public final w0.v0_2 listState;
    public final pb.w_2 scope;

    public ChatResetAction(pb.w_2 coroutineScope, w0.v0_2 mutableState, w0.v0_2 mutableState2, w0.v0_2 mutableState3, w0.v0_2 mutableState4, w0.v0_2 mutableState5, w0.v0_2 mutableState6, w0.v0_2 mutableState7, w0.v0_2 mutableState8) {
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

        // Any earlier pending job is cancelled first, so that only one delayed reset is running at
        // a time.
        pb.y0_2 job = (pb.y0_2) this.jobState.getValue();
        if (job != null) {
            job.e(null);
        }

        Integer id = (Integer) this.idState.getValue();
        // A null id skips the clearing and the delayed job, and only closes the sheet.
        if (id != null) {
            this.errorState.setValue(Boolean.FALSE);
            this.listState.setValue(null);
            this.draftState.setValue(null);
            AssistantScreenKt.setSheetOpen(this.panelState, true);
            this.modeState.setValue(DayType.Chat);

            DelayedResetJob resetJob = new DelayedResetJob(this.modeState, this.idState, null, 0);
            w0.v0_2 pendingState = this.jobState;
            // The new job is stored in jobState so that the next reset can cancel it.
            pendingState.setValue(pb.y_2.w(this.scope, null, resetJob, 3));
        } else {
            AssistantScreenKt.setSheetOpen(this.panelState, false);
            this.modeState.setValue(DayType.Chat);
        }

        return a8.d0_2.a;
    }
}
