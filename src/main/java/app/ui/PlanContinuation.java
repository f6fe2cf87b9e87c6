package app.ui;

/**
 * Suspend frame for AuthClient.syncPlan, keeping name between suspensions.
 */
public final class PlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AuthClient owner;
    public String name;
    public Object result;
    public int label;

    public PlanContinuation(AuthClient authClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume for syncPlan.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncPlan(null, this);
    }
}
