/*
 * Suspension frame for ApiClient.getTeacher. On resume it saves the result, flags label with the
 * sign bit, and calls getTeacher again with itself. The pending field is not written here.
 */
package app.ui;

public final class GContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ApiClient service;
    public ApiClient pending;
    public Object result;
    public int label;

    public GContinuation(ApiClient apiService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.getTeacher(this);
    }
}
