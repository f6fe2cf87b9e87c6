/*
 * Recomposition callback that redraws AnswerViews.OptionList with the captured items, selection,
 * count, selection callback and modifier. It keeps two flag words: changedFlags goes through
 * w0.r_2.K with bit 1 set, while defaultFlags is passed on unchanged as the last argument.
 */
package app;

import java.util.List;

import app.ui.AnswerViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ListRecompose implements Function2 {
    public final List items;
    /**
     * selected and count go straight to OptionList, and nothing here checks that selected lies
     * within items or count.
     */
    public final int selected;
    public final int count;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ListRecompose(List items, int selected, int count, Function1 onSelect, Modifier modifier, int changedFlags, int defaultFlags) {
        this.items = items;
        this.selected = selected;
        this.count = count;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // For example, captured changedFlags 0 yields K(1), and 2 yields K(3).
        int updatedFlags = w0.r_2.K(this.changedFlags | 1);
        AnswerViews.OptionList(this.items, this.selected, this.count, this.onSelect, this.modifier, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
