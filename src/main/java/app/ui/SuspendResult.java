/*
 * A continuation for a suspended ApiClient.getClasses call. When resumed, it keeps the result,
 * sets the label's resume bit and calls getClasses again with itself so that call can continue.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResult extends ContinuationImpl {
    public ApiClient owner;
    public Object result;
    public int label;
    public final ApiClient delegate;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.delegate.getClasses(null, this);
    }

    /**
     * The delegate is the ApiClient whose getClasses is re-entered; api is passed to the base
     * class.
     */
    public SuspendResult(ApiClient completion, ContinuationImpl api) {
        super(api);
        this.delegate = completion;
    }
}
