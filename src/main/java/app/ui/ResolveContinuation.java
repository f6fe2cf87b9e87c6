package app.ui;

/**
 * Continuation for the suspending resolve call.
 */
public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String text;
    public Object result;
    public int label;

    public ResolveContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored when resuming; resolve reads its saved state from
        // this frame.
        return CallbackServer.INSTANCE.resolve(this.text, null);
    }
}
