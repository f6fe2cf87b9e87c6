package app.ui;

/**
 * Continuation for the suspending getMe call; label tracks its resume point.
 */
public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiClient savedClient;
    public Object result;
    public final ApiClient apiClient;
    public int label;

    public StepContinuation(ApiClient apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so getMe reuses this frame rather
        // than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.getMe(this);
    }
}
