/*
 * Suspension frame for ApiClient.uploadAvatar: invokeSuspend records the resumed value, sets the
 * sign bit of label, and re-enters uploadAvatar with a null first argument and this frame.
 */
package app.ui;

public final class HContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public HContinuation(ApiClient apiService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.uploadAvatar(null, this);
    }
}
