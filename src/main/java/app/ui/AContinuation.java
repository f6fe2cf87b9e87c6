/*
 * Suspension frame for AnswerCollector.emit: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label to mark a resume, and re-enters emit with this frame.
 */
package app.ui;

public final class AContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AnswerCollector owner;
    public Object result;
    public int label;

    public AContinuation(AnswerCollector answerCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = answerCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
