package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Kind 1 draws the history screen directly; kind 0 also does but with a forced mask; other kinds
 * go through the host.
 */
public final class ItemListLambda implements p8.m_2 {
    public final Function0 onClick;
    public final int kind;
    public final Object list;
    public final p8.j_2 onSelect;
    public final ChatViewModel state;

    /**
     * flags is not stored; the invoke cases use fixed masks instead.
     */
    public ItemListLambda(ChatViewModel viewModel, Function0 startNewLesson, p8.j_2 selectItem, List items, int flags, int kind) {
        this.kind = kind;
        this.state = viewModel;
        this.onClick = startNewLesson;
        this.onSelect = selectItem;
        this.list = items;
    }

    public ItemListLambda(ChatViewModel viewModel, Function0 startNewLesson, p8.j_2 selectItem, List items) {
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
                w0.m_2 composer = (w0.m_2) composerArg;
                int changed = (Integer) changedArg;
                w0.q_2 composerImpl = (w0.q_2) composer;
                // Skips when unchanged, otherwise composes with mask 432.
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    ChatHistoryKt.HistoryScreen(this.state, this.onClick, this.onSelect, (List) this.list, composerImpl, 432);
                } else {
                    composerImpl.W();
                }
                return a8.d0_2.a;
            }
            default: {
                w0.m_2 composer = (w0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Fixed mask 391 has bit 0 set, so the host always recomposes.
                int changed = w0.r_2.K(391);
                AppContextHolder.HistoryScreenHost(this.state, this.onClick, this.onSelect, (List) this.list, composer, changed);
                break;
            }
            case 0: {
                w0.m_2 composer = (w0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(433);
                ChatHistoryKt.HistoryScreen(this.state, this.onClick, this.onSelect, (List) this.list, composer, changed);
                break;
            }
        }
        return a8.d0_2.a;
    }
}
