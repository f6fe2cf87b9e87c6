package app.ui;

public final class RangeSelectAction implements p8.m_2 {
    public final pb.w_2 scope;
    public final ApiClient owner;
    public final w0.v0_2 stageState;
    public final w0.v0_2 rangeState;
    public final w0.v0_2 lastState;
    public final w0.v0_2 countState;
    public final w0.v0_2 pendingState;
    public final w0.v0_2 selectionState;
    public final w0.v0_2 anchorState;
    public final w0.v0_2 focusState;
    public final w0.v0_2 resultState;

    public RangeSelectAction(
            pb.w_2 coroutineScope,
            w0.v0_2 mutableState,
            w0.v0_2 mutableState2,
            w0.v0_2 mutableState3,
            w0.v0_2 mutableState4,
            w0.v0_2 mutableState5,
            ApiClient apiClient,
            w0.v0_2 mutableState6,
            w0.v0_2 mutableState7,
            w0.v0_2 mutableState8,
            w0.v0_2 mutableState9) {
        this.scope = coroutineScope;
        this.stageState = mutableState;
        this.rangeState = mutableState2;
        this.lastState = mutableState3;
        this.countState = mutableState4;
        this.pendingState = mutableState5;
        this.owner = apiClient;
        this.selectionState = mutableState6;
        this.anchorState = mutableState7;
        this.focusState = mutableState8;
        this.resultState = mutableState9;
    }

    /**
     * Both arguments are unboxed, so a null start or end throws NullPointerException.
     */
    @Override
    public final Object invoke(Object x, Object y) {
        Integer start = (Integer) x;
        int startValue = start;
        Integer end = (Integer) y;
        int endValue = end;

        a8.l_2 pair = new a8.l_2(start, end);
        this.stageState.setValue(pair);
        this.rangeState.setValue(DayType.Stage);
        // lastState is cleared before the load starts, so stale output does not remain while the
        // blocks load.
        this.lastState.setValue(null);

        LoadBlocksJob loadJob = new LoadBlocksJob(
                startValue, endValue,
                this.countState, this.pendingState, this.owner,
                this.selectionState, this.anchorState, this.focusState,
                this.resultState, this.lastState, null);
        // The launched job is not kept, so it cannot be cancelled from here.
        pb.y_2.w(this.scope, null, loadJob, 3);

        return a8.d0_2.a;
    }
}
