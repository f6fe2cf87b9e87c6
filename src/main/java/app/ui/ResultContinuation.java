/*
 * Continuation object for a suspended ApiClient.execute call. It has slots for a boolean, a long
 * and an int, and resuming it re-enters execute with this object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public boolean booleanSlot;
    public long longSlot;
    public int intSlot;
    public Object result;
    public int label;
    public final ApiClient service;

    public ResultContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before execute is re-entered with null, false and 0L
        // arguments and this object.
        label |= 0x80000000;
        return service.execute(null, null, null, null, null, false, null, null, 0L, this);
    }
}
