/*
 * Suspension state for ApiClient.sendJson. On resumption it stores the result, sets the sign bit
 * of label, and calls sendJson again with null for the three ordinary arguments and itself as the
 * continuation.
 */
package app;

import app.ui.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendJsonContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public SendJsonContinuation(ApiClient apiClient, ContinuationImpl completion)
    {
        super(completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= 0x80000000;
        return this.apiClient.sendJson(null, null, null, this);
    }
}
