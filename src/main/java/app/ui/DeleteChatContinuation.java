/*
 * Saves the progress of the owner's deleteChat call so the call can pick up again after a
 * suspension.
 */
package app.ui;

/** Continuation state for ApiService.deleteChat. */
public final class DeleteChatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl { public Object result; public int label; public ApiClient state; public final ApiClient owner;
    public DeleteChatContinuation(ApiClient owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.owner = owner; }
    /**
     * OR-ing with Integer.MIN_VALUE sets only bit 31 of label and leaves the lower bits unchanged.
     */
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return owner.deleteChat(null, this); }
}
