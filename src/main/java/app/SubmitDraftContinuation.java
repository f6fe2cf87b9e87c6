/*
 * Suspension state for AssistantScreenKt.submitDraft. Its fields hold a flag, seven MutableState
 * references, an ApiClient and three ints that persist across suspension points, plus the resume
 * result and label. On resumption it sets the sign bit of label and calls submitDraft with false,
 * nulls and 0 for the ordinary parameters and itself as the continuation.
 */
package app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;
import app.ui.ApiClient;
import app.ui.AssistantScreenKt;

public final class SubmitDraftContinuation extends ContinuationImpl {
    /**
     * No code in this class writes the saved fields; they are only declared here.
     */
    public boolean savedFlag;
    public MutableState savedState1;
    public MutableState savedState2;
    public MutableState savedState3;
    public ApiClient savedClient;
    public MutableState savedState4;
    public MutableState savedState5;
    public MutableState savedState6;
    public MutableState savedState7;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public Object result;
    public int label;

    public SubmitDraftContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AssistantScreenKt.submitDraft(false, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, this);
    }
}
