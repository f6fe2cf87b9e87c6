package app.ui;

/**
 * Continuation for the suspending resolve call.
 */
public final class ResolveContinuation extends g8.c_2 {
    public String text;
    public Object result;
    public int label;

    public ResolveContinuation(e8.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored when resuming; resolve reads its saved state from
        // this frame.
        return AppContextHolder.resolve(null, null, 0, null, 0, this);
    }
}
