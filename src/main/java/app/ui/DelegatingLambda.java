/*
 * Defers one of three history composables for a ChatViewModel until a composer is supplied: kind 0
 * gives the toggle, kind 1 the title, and any other kind the actions.
 */
package app.ui;

public final class DelegatingLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    public final ChatViewModel target;

    public DelegatingLambda(ChatViewModel chatViewModel, int flags, int kind) {
        this.kind = kind;
        this.target = chatViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming mask is unboxed and then dropped; each branch passes flags with its low bit
        // set instead, for example flags 2 becomes 3.
        switch (this.kind) {
            case 0:
                changed = w0.r_2.K(this.flags | 1);
                AskComponents.HistoryToggle(this.target, composer, changed);
                break;
            case 1:
                changed = w0.r_2.K(this.flags | 1);
                AskComponents.HistoryTitle(this.target, composer, changed);
                break;
            default:
                changed = w0.r_2.K(this.flags | 1);
                ChatHistoryKt.HistoryActions(this.target, composer, changed);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
