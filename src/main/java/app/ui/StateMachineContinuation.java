/*
 * Resumption record for ApiClient.getAvatar: invokeSuspend saves the delivered value in result,
 * sets the sign bit of resultLabel rather than resumeState, then calls getAvatar again with this
 * continuation.
 */
package app.ui;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int resumeState;
    public Object result;
    public int resultLabel;
    public final ApiClient owner;


    public StateMachineContinuation(ApiClient apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.getAvatar(this);
    }
}
