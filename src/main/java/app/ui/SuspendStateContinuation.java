/*
 * Resumption record for ModelManager.fetchIndex: invokeSuspend keeps the delivered value in value,
 * sets the sign bit of resumeState, then calls fetchIndex again with this continuation; the Store
 * and Mutex fields are not set here.
 */
package app.ui;

public final class SuspendStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Store resultLabel;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object value;
    public int resumeState;
    public final ModelManager owner;


    public SuspendStateContinuation(ModelManager modelManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = modelManager;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetchIndex(this);
    }
}
