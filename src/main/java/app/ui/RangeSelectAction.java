/*
 * Callback taking a start and an end Integer. It records them as a Pair in stageState, switches
 * rangeState to DayType.Stage, clears lastState and launches a LoadBlocksJob in the scope. The job
 * receives both ints, the ApiClient and seven of the states, including lastState, so those states
 * are shared between this callback and the job.
 */
package app.ui;

public final class RangeSelectAction implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient owner;
    public final androidx.compose.runtime.MutableState stageState;
    public final androidx.compose.runtime.MutableState rangeState;
    public final androidx.compose.runtime.MutableState lastState;
    public final androidx.compose.runtime.MutableState countState;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState anchorState;
    public final androidx.compose.runtime.MutableState focusState;
    public final androidx.compose.runtime.MutableState resultState;

    /**
     * The ApiClient sits between the fifth and sixth state arguments, and the states map to fields
     * in the order declared.
     */
    public RangeSelectAction(
            kotlinx.coroutines.CoroutineScope coroutineScope,
            androidx.compose.runtime.MutableState mutableState,
            androidx.compose.runtime.MutableState mutableState2,
            androidx.compose.runtime.MutableState mutableState3,
            androidx.compose.runtime.MutableState mutableState4,
            androidx.compose.runtime.MutableState mutableState5,
            ApiClient apiClient,
            androidx.compose.runtime.MutableState mutableState6,
            androidx.compose.runtime.MutableState mutableState7,
            androidx.compose.runtime.MutableState mutableState8,
            androidx.compose.runtime.MutableState mutableState9) {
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

    @Override
    public final Object invoke(Object x, Object y) {
        // Both arguments must be non-null Integers. Unboxing null throws NullPointerException and
        // any other type throws ClassCastException.
        Integer start = (Integer) x;
        int startValue = start;
        Integer end = (Integer) y;
        int endValue = end;

        // The boxed values go into the Pair and the unboxed copies go to the job. For example, (3,
        // 7) stores Pair(3, 7) and launches with 3 and 7.
        kotlin.Pair pair = new kotlin.Pair(start, end);
        this.stageState.setValue(pair);
        this.rangeState.setValue(DayType.Stage);
        // lastState is cleared before the launch, so the job starts with it already null.
        this.lastState.setValue(null);

        LoadBlocksJob loadJob = new LoadBlocksJob(
                startValue, endValue,
                this.countState, this.pendingState, this.owner,
                this.selectionState, this.anchorState, this.focusState,
                this.resultState, this.lastState, null);
        // The launch result is not kept, so a second call starts another job without cancelling
        // the first.
        pb.y_2.w(this.scope, null, loadJob, 3);

        return kotlin.Unit.INSTANCE;
    }
}
