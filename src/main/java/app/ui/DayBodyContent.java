/*
 * Two-argument function that resets the assistant chat by handing twenty-five captured values to
 * AssistantScreenKt.resetChat. The constructor stores the coroutine scope, the API client, the
 * option store, a plain logged-in flag and a set of Compose state holders. invoke forwards all of
 * them unchanged, in declaration order. The first argument becomes resetChat's last parameter; the
 * second is read only as a number. Because the state holders are shared objects, whatever
 * resetChat writes to them is visible to any other code holding the same holders.
 */
package app.ui;

public final class DayBodyContent implements kotlin.jvm.functions.Function2 {
        public final kotlinx.coroutines.CoroutineScope scope;
        public final androidx.compose.runtime.MutableState chatInput;
        public final androidx.compose.runtime.MutableState sheetOpen;
        public final androidx.compose.runtime.MutableState panelOpen;
        public final androidx.compose.runtime.MutableState awaiting;
        public final androidx.compose.runtime.MutableState error;
        /**
         * isLoggedIn is copied as a plain boolean when the object is built, so this instance does
         * not see a later login or logout; build a new instance to pick up a change.
         */
        public final boolean isLoggedIn;
        public final androidx.compose.runtime.MutableState chatId;
        public final ApiClient api;
        public final androidx.compose.runtime.MutableState messages;
        public final androidx.compose.runtime.MutableState drafts;
        public final androidx.compose.runtime.MutableState scroll;
        public final androidx.compose.runtime.MutableState history;
        public final androidx.compose.runtime.MutableState rules;
        /**
         * stepIndex and stepCount are MutableIntState holders, read and written as primitive ints
         * without boxing.
         */
        public final androidx.compose.runtime.MutableIntState stepIndex;
        public final androidx.compose.runtime.MutableIntState stepCount;
        public final androidx.compose.runtime.MutableState session;
        public final androidx.compose.runtime.MutableState timestamp;
        public final androidx.compose.runtime.MutableState tab;
        public final Store options;
        public final androidx.compose.runtime.MutableState loading;
        public final androidx.compose.runtime.MutableState lastResult;
        public final androidx.compose.runtime.MutableState resetFlag;
        public final androidx.compose.runtime.MutableState rulesLoaded;
        public final androidx.compose.runtime.MutableState tokens;

        public DayBodyContent(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState chatInput, androidx.compose.runtime.MutableState sheetOpen, androidx.compose.runtime.MutableState panelOpen,
                       androidx.compose.runtime.MutableState awaiting, androidx.compose.runtime.MutableState error, boolean isLoggedIn, androidx.compose.runtime.MutableState chatId,
                       ApiClient api, androidx.compose.runtime.MutableState messages, androidx.compose.runtime.MutableState drafts, androidx.compose.runtime.MutableState scroll,
                       androidx.compose.runtime.MutableState history, androidx.compose.runtime.MutableState rules, androidx.compose.runtime.MutableIntState stepIndex, androidx.compose.runtime.MutableIntState stepCount,
                       androidx.compose.runtime.MutableState session, androidx.compose.runtime.MutableState timestamp, androidx.compose.runtime.MutableState tab, Store options,
                       androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState lastResult, androidx.compose.runtime.MutableState resetFlag,
                       androidx.compose.runtime.MutableState rulesLoaded, androidx.compose.runtime.MutableState tokens) {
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
            // Both arguments must be Numbers, or the casts throw ClassCastException. Only the
            // first argument's int value, for example 2, reaches resetChat, as its final argument.
            int i = ((Number) obj).intValue();
            ((Number) obj2).intValue();
            // This argument order must stay in step with resetChat's parameter list. Most
            // neighbouring values share the MutableState type, so a swap would still compile.
            AssistantScreenKt.resetChat(scope, chatInput, sheetOpen, panelOpen, awaiting,
                    error, isLoggedIn, chatId, api, messages, drafts, scroll, history, rules,
                    stepIndex, stepCount, session, timestamp, tab, options, loading, lastResult,
                    resetFlag, rulesLoaded, tokens, i);
            return kotlin.Unit.INSTANCE;
        }
    }
