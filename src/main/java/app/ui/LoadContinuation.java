/*
 * Coroutine continuation for ApiClient.getBytes. On resume it stores the result, sets the sign bit
 * of label and calls getBytes again with null and itself.
 */
package app.ui;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadContinuation(ApiClient apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBytes(null, this);
    }
}
