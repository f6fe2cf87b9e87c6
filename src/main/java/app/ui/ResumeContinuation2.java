/*
 * Continuation state for the suspending ApiClient.getActivity. When resumed, it records the
 * outcome and calls getActivity again with itself, so that method can continue where it stopped.
 */
package app.ui;

public final class ResumeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final ApiClient service;
   public Object result;
   public int label;
   public ApiClient api;

   public ResumeContinuation2(ApiClient service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // The return value goes straight back to the coroutine machinery and may be
      // COROUTINE_SUSPENDED again.
      return this.service.getActivity(this);
   }
}
