/*
 * Holds a chat view model, a start callback, a select callback and an item list, and on invoke
 * shows either the history screen directly or its host, depending on kind. Kind 1 checks the
 * incoming mask and may skip; kind 0 and all other kinds ignore the mask and pass fixed values
 * from w0.r_2.K.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ItemListLambda implements kotlin.jvm.functions.Function2 {
    public final Function0 onClick;
    public final int kind;
    public final Object list;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ChatViewModel state;

    /**
     * kind selects the branch in invoke: 0 and 1 show HistoryScreen, and any other value shows
     * HistoryScreenHost.
     */
    public ItemListLambda(ChatViewModel viewModel, Function0 startNewLesson, kotlin.jvm.functions.Function1 selectItem, List items, int flags, int kind) {
        this.kind = kind;
        this.state = viewModel;
        this.onClick = startNewLesson;
        this.onSelect = selectItem;
        this.list = items;
    }

    /**
     * Shortcut for kind 1, the branch that checks the change mask itself.
     */
    public ItemListLambda(ChatViewModel viewModel, Function0 startNewLesson, kotlin.jvm.functions.Function1 selectItem, List items) {
        this.kind = 1;
        this.state = viewModel;
        this.onClick = startNewLesson;
        this.onSelect = selectItem;
        this.list = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Runs only when shouldExecute agrees, and changed = 2 makes its first argument
                // false; a fixed 432 is passed to HistoryScreen, not the incoming mask.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ChatHistoryKt.HistoryScreen(this.state, this.onClick, this.onSelect, (List) this.list, composerImpl, 432);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // default is written before case 0 but still handles only kinds other than 0 and 1,
            // because switch order does not affect matching.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(391);
                AppContextHolder.HistoryScreenHost(this.state, this.onClick, this.onSelect, (List) this.list, composer, changed);
                break;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 0 shows the same screen as kind 1 but without the skip check, using
                // w0.r_2.K(433).
                int changed = w0.r_2.K(433);
                ChatHistoryKt.HistoryScreen(this.state, this.onClick, this.onSelect, (List) this.list, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
