/*
 * Suspend block run inside a DragScope that moves the drag by one fixed amount, captured at
 * construction, and finishes without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.DragScope;

public final class FloatSetterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float amount;
    /**
     * The DragScope set by create; it is null on the template instance, which create copies into a
     * new one.
     */
    public Object receiver;

    public FloatSetterSuspend(float f, Continuation continuation) {
        super(2, continuation);
        this.amount = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // amount is carried over to the new instance; the template's own receiver stays unset.
        FloatSetterSuspend floatSetterSuspend = new FloatSetterSuspend(this.amount, continuation);
        floatSetterSuspend.receiver = obj;
        return floatSetterSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FloatSetterSuspend floatSetterSuspend = (FloatSetterSuspend) create((DragScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so callers always get Unit.
        floatSetterSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DragScope floatDecayFn = (DragScope) this.receiver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A negative amount drags the other way; zero still calls dragBy.
        floatDecayFn.dragBy(this.amount);
        return Unit.INSTANCE;
    }
}
