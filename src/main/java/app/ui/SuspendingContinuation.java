package app.ui;

/**
 * Holds locals saved across suspension points for ApiClient.execute and resumes that call.
 */
public final class SuspendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedText;
    public kotlinx.coroutines.sync.Mutex savedValue;
    public int savedIndex;
    public Object result;
    public int label;
    public final ApiClient client;

    public SuspendingContinuation(ApiClient client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        label |= 0x80000000;
        // The first argument is null because the real inputs are read back from the saved fields
        // on resume.
        return client.refreshToken(null, this);
    }
}
