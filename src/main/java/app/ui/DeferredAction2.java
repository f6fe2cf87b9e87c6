/*
 * Deferred submit action. When invoked, it sends the stored text through one of two ChatHistoryKt
 * entry points together with the chat view model and two UI states.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final int variant;
    public final String text;
    public final ChatViewModel session;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    @Override
    public final Object invoke() {
        // Variants 0 and 2 route to submitText, while variant 1 and any other value route to
        // onSubmit. All of them pass session, firstState, secondState and text in that order.
        switch (variant) {
            case 0:
                ChatHistoryKt.submitText(this.session, this.firstState, this.secondState, this.text);
                break;
            case 1:
                ChatHistoryKt.onSubmit(this.session, this.firstState, this.secondState, this.text);
                break;
            case 2:
                ChatHistoryKt.submitText(this.session, this.firstState, this.secondState, this.text);
                break;
            default:
                ChatHistoryKt.onSubmit(this.session, this.firstState, this.secondState, this.text);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Nothing is called at construction; the work happens only when invoke runs.
     */
    public DeferredAction2(String str, ChatViewModel chatViewModel, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int variant) {
        this.variant = variant;
        this.text = str;
        this.session = chatViewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
