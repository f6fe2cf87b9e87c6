/*
 * Resumption record for ApiClient.getChat: invokeSuspend stores the delivered value in result,
 * sets the sign bit of resumeState, then calls getChat again with null and this continuation.
 */
package app.ui;

public final class ReturnContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ApiClient source;
    public Object result;
    public int resumeState;
    public final ApiClient owner;


    public ReturnContinuation(ApiClient apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = apiClient;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.getChat(null, this);
    }
}
