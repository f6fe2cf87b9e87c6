/*
 * Continuation object for a suspended ApiClient.login call. Resuming it calls login again with
 * this object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public ApiClient savedService;
    public Object result;
    public int label;
    public final ApiClient service;

    public ReadContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // result keeps the resume value, and the top bit of label is set before login is
        // re-entered with null arguments and this object.
        label |= 0x80000000;
        return service.login(null, null, this);
    }
}
