/*
 * Continuation frame for ReviewKt.refreshSession that keeps three states, an int and the last
 * result across suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

public final class StateContinuation2 extends ContinuationImpl {

    public MutableState savedFirst;

    public MutableState savedSecond;

    public MutableState savedThird;

    public int savedInt;

    public Object result;

    public int label;

    public StateContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, the Kotlin state-machine marker for a resumed call, before
        // re-entering refreshSession with this frame.
        this.label |= Integer.MIN_VALUE;
        return ReviewKt.refreshSession(null, null, null, null, null, null, null, null, 0, this);
    }
}
