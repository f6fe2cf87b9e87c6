package app.ui;

/** Continuation state for CallbackServer.scrollTo. */
public final class FetchPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public androidx.compose.foundation.lazy.LazyListState owner;
        public int limit;
        public int total;
        public int page;
        public int offset;
        public int count;
        public boolean reverse;
        public Object result;
        public int label;

        /**
         * Holds the locals of scrollTo across suspension so it can resume where it stopped.
         */
        public FetchPageContinuation(kotlin.coroutines.Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Marks a resume so scrollTo reads its saved fields instead of the zero and false
            // arguments.
            this.label |= Integer.MIN_VALUE;
            return CallbackServer.INSTANCE.scrollTo(null, 0, false, this);
        }
    }
