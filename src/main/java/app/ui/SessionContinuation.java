/*
 * Resumption record for AuthClient.runWithSession: invokeSuspend saves the delivered value in
 * result, sets the sign bit of resumeState, then re-enters runWithSession with a null first
 * argument and this continuation.
 */
package app.ui;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int resumeState;
    public final AuthClient owner;


    public SessionContinuation(AuthClient chatGptAuth, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatGptAuth;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.runWithSession(null, this);
    }
}
