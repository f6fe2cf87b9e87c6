/*
 * A suspend lambda that takes a start value and returns whether CardUtils.elapsedSinceStart() is
 * at most 10000 past it. invoke builds a fresh instance holding the start value through create,
 * then runs invokeSuspend on it at once, and the body never suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ElapsedCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public long startTime;

    @Override
    public final Object invoke(Object p1, Object p2) {
        long value = ((Number) p1).longValue();
        Continuation completion = (Continuation) p2;
        return ((ElapsedCheck) create(Long.valueOf(value), completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ElapsedCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ElapsedCheck check = new ElapsedCheck(2, continuation);
        // The start value goes into the new instance, so each call carries its own start.
        check.startTime = ((Number) object).longValue();
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long startTime = this.startTime;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: a start of 5000 and a reading of 14000 give 9000, so the result is true; a
        // reading of 16000 gives 11000, so false. A gap of exactly 10000 still counts as true.
        return CardUtils.elapsedSinceStart() - startTime <= 10000L;
    }
}
