/*
 * Recomposition callback shared by four composables: a holder row, a card, an answer panel and a
 * pager. Each constructor fixes variant and packs its arguments into the generic model, target,
 * value, number and content fields. invoke then casts the fields back according to variant and
 * calls the matching composable. The casts only hold because variant and the field contents always
 * come from the same constructor, so adding a case needs a new constructor and a matching branch
 * together.
 */
package app;

import app.ui.AnswerViews;
import app.ui.ComponentsKt;
import app.ui.RowHolder;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LayoutRecompose implements Function2 {
    public final int variant;
    /**
     * model holds a RowHolder, CardModel, AnswerItem or item List, depending on variant.
     */
    public final Object model;
    /**
     * number carries the change flags for variants 0 and 1. Variant 2 passes it as AnswerPanel's
     * last argument, and the pager passes it as Pager's second argument.
     */
    public final int number;
    /**
     * target is the Modifier for variants 0 to 2 and the Function1 selection callback for variant
     * 3.
     */
    public final Object target;
    public final float value;
    /**
     * content is a click Function0 for variant 0 and a composable lambda for the other variants.
     */
    public final Function content;

    /**
     * Pager constructor, variant 3.
     */
    public LayoutRecompose(List items, int number, Function1 onSelect, float value, androidx.compose.runtime.internal.ComposableLambdaImpl content, int mask) {
        this.variant = 3;
        this.model = items;
        this.number = number;
        this.target = onSelect;
        this.value = value;
        this.content = content;
    }

    /**
     * Answer panel constructor, variant 2. Its final int is stored in number and later passed
     * after the composer and flags.
     */
    public LayoutRecompose(AnswerItem answer, float value, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int mask, int number) {
        this.variant = 2;
        this.model = answer;
        this.value = value;
        this.target = modifier;
        this.content = content;
        this.number = number;
    }

    /**
     * Holder row constructor, variant 0. Here number is the caller's change flags.
     */
    public LayoutRecompose(RowHolder holder, Modifier modifier, float value, Function0 onClick, int number) {
        this.variant = 0;
        this.model = holder;
        this.target = modifier;
        this.value = value;
        this.content = onClick;
        this.number = number;
    }

    /**
     * Card constructor, variant 1. Here too, number carries the change flags.
     */
    public LayoutRecompose(CardModel card, float value, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int number) {
        this.variant = 1;
        this.model = card;
        this.value = value;
        this.target = modifier;
        this.content = content;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The branch depends on variant alone, so any value other than 0, 1 and 2 ends in the
        // pager branch.
        switch (this.variant) {
            case 0:
                {
                    RowHolder holder = (RowHolder) this.model;
                    Modifier modifier = (Modifier) this.target;
                    Function0 onClick = (Function0) this.content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // Rows and cards set bit 1 on the captured flags before w0.r_2.K; for example,
                    // 4 becomes 5.
                    int updatedFlags = w0.r_2.K(this.number | 1);
                    ComponentsKt.HolderRow(holder, modifier, this.value, onClick, composer, updatedFlags);
                    break;
                }
            case 1:
                {
                    CardModel card = (CardModel) this.model;
                    Modifier modifier = (Modifier) this.target;
                    androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    int updatedFlags = w0.r_2.K(this.number | 1);
                    CardViewsKt.Card(card, this.value, modifier, lambda, composer, updatedFlags);
                    break;
                }
            case 2:
                {
                    AnswerItem answer = (AnswerItem) this.model;
                    Modifier modifier = (Modifier) this.target;
                    androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // The answer panel derives its flags from a fixed constant rather than
                    // captured flags, and number travels separately as the last argument.
                    int updatedFlags = w0.r_2.K(3073);
                    AnswerViews.AnswerPanel(answer, this.value, modifier, lambda, composer, updatedFlags, this.number);
                    break;
                }
            default:
                {
                    List items = (List) this.model;
                    Function1 onSelect = (Function1) this.target;
                    androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // The pager always passes w0.r_2.K(1), regardless of the caller's flags.
                    int updatedFlags = w0.r_2.K(1);
                    PagerViewsKt.Pager(items, this.number, onSelect, this.value, lambda, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
