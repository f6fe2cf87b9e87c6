/*
 * Continuation object for a suspended ScreenState.process call. Its public fields give room for an
 * ApiClient, five MutableStates, a Dictionary, two Stores and a PathWord.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

public final class StateContinuation extends ContinuationImpl {
    public ApiClient service;
    public MutableState firstState;
    public MutableState secondState;
    public Dictionary dictionary;
    public MutableState thirdState;
    public MutableState fourthState;
    public MutableState fifthState;
    public Store store;
    public PathWord item;
    public Store otherStore;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // result keeps the resume value, and the top bit of label is set before process is
        // re-entered with null arguments and this object.
        label |= 0x80000000;
        return ScreenState.process(null, null, null, null, null, null, null, this);
    }

    public StateContinuation(Continuation completion) {
        super(completion);
    }
}
