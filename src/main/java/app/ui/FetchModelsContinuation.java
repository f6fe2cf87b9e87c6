/*
 * Keeps resume state for the static AuthHelpers.fetchModels, which has no receiver, so the
 * constructor sets only the parent continuation and owner starts null.
 */
package app.ui;

/** Continuation state for AuthHelpers.fetchModels. */
public final class FetchModelsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object owner;
        public Object result;
        public int label;

        public FetchModelsContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return AuthHelpers.fetchModels(null, null, this);
        }
    }
