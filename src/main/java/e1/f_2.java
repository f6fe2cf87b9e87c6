/*
 * Two-argument Compose callback that replays one of three captured composable calls, chosen by h.
 * Kind 0 re-invokes a ComposableLambdaImpl with three values, and kind 1 calls
 * BoardKt.calendarSection. Any other kind calls AnswerViews.multipleChoice with a list, an int,
 * two strings and a callback.
 */
package e1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import app.ui.AnswerViews;
import app.ui.BoardKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Composable lambdas capturing four values; h picks the body, i holds the changed flags.
public final class f_2 implements kotlin.jvm.functions.Function2 {
    public final int h;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final int i;

    public f_2(final Object first, final Object second, final Object third, final Object fourth, final int changed, final int kind) {
        this.h = kind;
        this.j = first;
        this.k = second;
        this.l = third;
        this.m = fourth;
        this.i = changed;
    }

    /**
     * This constructor always selects kind 2. The int value, not changed, goes into i, because the
     * default branch passes i to multipleChoice as data and uses fixed flags.
     */
    public f_2(final ArrayList items, final int value, final String first, final String second, final kotlin.jvm.functions.Function1 callback, final int changed) {
        this.h = 2;
        this.j = items;
        this.i = value;
        this.k = first;
        this.l = second;
        this.m = callback;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        switch (this.h) {
            case 0: {
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.j;
                final int changed = w0.r_2.K(this.i) | 1;
                lambda.invoke(this.k, this.l, this.m, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 1: {
                // calendarSection needs a List in j, Strings in k and l, and a Function0 in m.
                BoardKt.calendarSection((List) this.j, (String) this.k, (String) this.l, (Function0) this.m, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            default: {
                final ArrayList items = (ArrayList) this.j;
                final String first = (String) this.k;
                final String second = (String) this.l;
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.m;
                // The flags are a fixed constant here rather than derived from i.
                final int changed = w0.r_2.K(3073);
                AnswerViews.multipleChoice(items, this.i, first, second, callback, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
