/*
 * Coroutine continuation that records the resumed result and calls ApiClient.getRules again with
 * itself.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavePagesContinuation extends ContinuationImpl {
    public ApiClient current;
    public Object result;
    public int label;
    public final ApiClient service;

    public SavePagesContinuation(ApiClient apiService, ContinuationImpl continuation) {
        super(continuation);
        this.service = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before handing this continuation
        // back to getRules.
        this.label |= Integer.MIN_VALUE;
        return this.service.getRules(this);
    }
}
