/*
 * Suspension state for ApiClient.getPath: it stores the resume result and a label, and on
 * resumption sets the sign bit of label and calls getPath again with itself as the only argument.
 */
package app;

import app.ui.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathContinuation extends ContinuationImpl {
    public ApiClient savedClient;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public PathContinuation(ApiClient apiClient, ContinuationImpl completion) {
        super(completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.apiClient.getPath(this);
    }
}
