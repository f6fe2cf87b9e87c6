/*
 * Carries the resume state of the owner's deleteChatGPTPlan call. invokeSuspend stores the
 * delivered result and re-enters that method with itself.
 */
package app.ui;

/** Continuation state for ApiService.deleteChatGptPlan. */
public final class DeleteChatGptPlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ApiClient state;
        public Object result;
        public int label;
        public final ApiClient owner;

        public DeleteChatGptPlanContinuation(ApiClient apiService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
            super(continuation);
            owner = apiService;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Only bit 31 is set here, so whatever the lower bits of label already hold is kept.
            this.label |= Integer.MIN_VALUE;
            return owner.deleteChatGPTPlan(this);
        }
    }
