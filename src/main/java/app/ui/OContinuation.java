/*
 * Suspension frame for AuthClient.syncPlan: each resume stores the value in result, sets the sign
 * bit of label, and calls syncPlan with a null first argument and this frame.
 */
package app.ui;

public final class OContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AuthClient owner;
    public Object result;
    public int label;

    public OContinuation(AuthClient authClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncPlan(null, this);
    }
}
