/*
 * Continuation for LazyListState.scroll. On resume it stores the result, sets the label's sign bit
 * and calls scroll again with null arguments plus itself, the usual Kotlin coroutine resume path.
 */
package app.functions;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.MutatePriority;

public final class StateContinuation extends ContinuationImpl {

    public StateContinuation(LazyListState state, ContinuationImpl continuation) {
        super(continuation);
        this.owner = state;
    }

    public final LazyListState owner;

    public int label;

    public Object result;

    public Function2 pendingInput;

    public MutatePriority lastMeasure;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.scroll(null, null, this);
    }
}
