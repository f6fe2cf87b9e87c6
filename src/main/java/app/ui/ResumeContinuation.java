/*
 * Coroutine continuation for ApiClient.getActivityItem. On resume it saves the result, sets the
 * sign bit of label and re-enters getActivityItem with null and itself.
 */
package app.ui;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiClient stateOwner;
    public Object result;
    public int label;
    public final ApiClient owner;

    public ResumeContinuation(ApiClient apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getActivityItem(null, this);
    }
}
