/*
 * Suspend block over a coroutine scope that runs one of three short bodies chosen by kind. Kinds 0
 * and 1 call ModelManager.autoLoadSelected. Kind 2 yields the Choreographer of the current thread.
 * invoke builds a fresh instance through create and runs invokeSuspend on it at once, so each run
 * has its own object.
 */
package app.ui;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FrameCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public FrameCallbackCoroutine(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new FrameCallbackCoroutine(2, completion, 0);
            case 1:
                return new FrameCallbackCoroutine(2, completion, 1);
            default:
                return new FrameCallbackCoroutine(2, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        switch (kind) {
            case 0:
                {
                    // For kinds 0 and 1, the result of invokeSuspend is dropped and Unit is
                    // returned. Only kind 2 returns what invokeSuspend produced.
                    FrameCallbackCoroutine coroutine = (FrameCallbackCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    FrameCallbackCoroutine coroutine = (FrameCallbackCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((FrameCallbackCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // throwOnFailure rethrows the exception when the resume value is a failed
                    // Result, so a failure never reaches autoLoadSelected.
                    ResultKt.throwOnFailure(result);
                    ModelManager.autoLoadSelected();
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    ModelManager.autoLoadSelected();
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    // Choreographer.getInstance needs a thread with a Looper and throws
                    // IllegalStateException otherwise.
                    return Choreographer.getInstance();
                }
        }
    }
}
