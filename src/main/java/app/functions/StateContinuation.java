package app.functions;

import coroutines.SuspendBlock;
import coroutines.SuspendFrame;

import motion.MutationPriority;

public final class StateContinuation extends SuspendFrame {

    public StateContinuation(LazyListState state, SuspendFrame continuation) {
        this.owner = state;
        super(continuation);
    }

    public final LazyListState owner;

    public int label;

    public Object result;

    public SuspendBlock pendingInput;

    public MutationPriority lastMeasure;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so scroll sees this frame as resumed rather than as a fresh
        // call.
        this.label |= 0x80000000;
        return this.owner.scroll(null, null, this);
    }
}
