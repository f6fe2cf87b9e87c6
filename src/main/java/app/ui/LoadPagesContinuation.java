/*
 * Coroutine continuation that records the resumed result and calls ApiClient.getRelease again with
 * itself.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPagesContinuation extends ContinuationImpl {
    public ApiClient current;
    public Object result;
    public int label;
    public final ApiClient service;

    public LoadPagesContinuation(ApiClient apiService, ContinuationImpl continuation) {
        super(continuation);
        this.service = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before handing this continuation
        // back to getRelease.
        this.label |= Integer.MIN_VALUE;
        return this.service.getRelease(this);
    }
}
