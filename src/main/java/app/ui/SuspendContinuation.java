/*
 * Continuation that resumes a suspended ApiClient.postJson call on its host client.
 */
package app.ui;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long savedOffset;
    public Object result;
    public final ApiClient host;
    public int suspendFlags;
    public ApiClient state;

    public SuspendContinuation(ApiClient client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.host = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of suspendFlags and leaves the lower bits as they were, then re-enters
        // postJson with null, null, 0L and this object, and returns whatever postJson returns.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.host.postJson(null, null, 0L, this);
    }
}
