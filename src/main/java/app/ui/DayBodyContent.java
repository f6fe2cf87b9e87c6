package app.ui;

/**
 * Two-argument callback that resets the chat, taking the new index from the first argument and
 * ignoring the second.
 */
public final class DayBodyContent implements p8.m_2 {
        public final pb.w_2 scope;
        public final w0.v0_2 chatInput;
        public final w0.v0_2 sheetOpen;
        public final w0.v0_2 panelOpen;
        public final w0.v0_2 awaiting;
        public final w0.v0_2 error;
        public final boolean isLoggedIn;
        public final w0.v0_2 chatId;
        public final ApiClient api;
        public final w0.v0_2 messages;
        public final w0.v0_2 drafts;
        public final w0.v0_2 scroll;
        public final w0.v0_2 history;
        public final w0.v0_2 rules;
        public final w0.u0_2 stepIndex;
        public final w0.u0_2 stepCount;
        public final w0.v0_2 session;
        public final w0.v0_2 timestamp;
        public final w0.v0_2 tab;
        public final Store options;
        public final w0.v0_2 loading;
        public final w0.v0_2 lastResult;
        public final w0.v0_2 resetFlag;
        public final w0.v0_2 rulesLoaded;
        public final w0.v0_2 tokens;

        public DayBodyContent(pb.w_2 scope, w0.v0_2 chatInput, w0.v0_2 sheetOpen, w0.v0_2 panelOpen,
                       w0.v0_2 awaiting, w0.v0_2 error, boolean isLoggedIn, w0.v0_2 chatId,
                       ApiClient api, w0.v0_2 messages, w0.v0_2 drafts, w0.v0_2 scroll,
                       w0.v0_2 history, w0.v0_2 rules, w0.u0_2 stepIndex, w0.u0_2 stepCount,
                       w0.v0_2 session, w0.v0_2 timestamp, w0.v0_2 tab, Store options,
                       w0.v0_2 loading, w0.v0_2 lastResult, w0.v0_2 resetFlag,
                       w0.v0_2 rulesLoaded, w0.v0_2 tokens) {
            this.scope = scope;
            this.chatInput = chatInput;
            this.sheetOpen = sheetOpen;
            this.panelOpen = panelOpen;
            this.awaiting = awaiting;
            this.error = error;
            this.isLoggedIn = isLoggedIn;
            this.chatId = chatId;
            this.api = api;
            this.messages = messages;
            this.drafts = drafts;
            this.scroll = scroll;
            this.history = history;
            this.rules = rules;
            this.stepIndex = stepIndex;
            this.stepCount = stepCount;
            this.session = session;
            this.timestamp = timestamp;
            this.tab = tab;
            this.options = options;
            this.loading = loading;
            this.lastResult = lastResult;
            this.resetFlag = resetFlag;
            this.rulesLoaded = rulesLoaded;
            this.tokens = tokens;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The first argument must be a Number; its int value is passed as the last argument of
            // resetChat.
            int i = ((Number) obj).intValue();
            ((Number) obj2).intValue();
            // Every captured state is handed over as is, so resetChat works on the same holders
            // the screen reads; the argument order must match resetChat's parameter list exactly.
            AssistantScreenKt.resetChat(scope, chatInput, sheetOpen, panelOpen, awaiting,
                    error, isLoggedIn, chatId, api, messages, drafts, scroll, history, rules,
                    stepIndex, stepCount, session, timestamp, tab, options, loading, lastResult,
                    resetFlag, rulesLoaded, tokens, i);
            return a8.d0_2.a;
        }
    }
