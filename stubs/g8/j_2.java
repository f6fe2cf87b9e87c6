// Shim: g8.j_2 is kotlin.coroutines.jvm.internal.SuspendLambda, internal in Kotlin; this public Java
// subclass lets the Kotlin state machines extend it and override create/invokeSuspend unchanged.
package g8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2 extends SuspendLambda {
    protected j_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return super.create(value, completion);
    }

    @Override
    protected abstract Object invokeSuspend(Object result);
}
