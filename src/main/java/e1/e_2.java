/*
 * Two-argument Compose callback that replays one captured composable call with up to six values,
 * chosen by h. Kinds 0 and 1 re-invoke a ComposableLambdaImpl with five values, in different
 * orders and types. Kind 2 calls ProviderSetupKt.providerCard, and any other kind calls
 * WordScreens.DayProgress. The flags kept in l are passed through w0.r_2.K on every call.
 */
package e1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import app.ui.NavigationState;
import app.ui.PathLevel;
import app.ui.ProviderSetupKt;
import app.ui.WordScreens;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Composable lambdas capturing six values; h picks the body, l holds the changed flags.
public final class e_2 implements kotlin.jvm.functions.Function2 {
    public final int h;
    public final Object i;
    public final Object j;
    public final Object m;
    public final Object k;
    public final Object n;
    public final Object o;
    public final int l;

    /**
     * General constructor: the six values fill i, j, k, m, n and o in order, and the kind comes
     * last.
     */
    public e_2(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final int changed, final int kind) {
        this.h = kind;
        this.i = first;
        this.j = second;
        this.k = third;
        this.m = fourth;
        this.n = fifth;
        this.o = sixth;
        this.l = changed;
    }

    /**
     * The Boolean is stored in m, so the lambda receives j, the flag, k, n and o in that order.
     */
    public e_2(final ComposableLambdaImpl lambda, final Object first, final Boolean flag, final Object second, final Object third, final Object fourth, final int changed) {
        this.h = 1;
        this.i = lambda;
        this.j = first;
        this.m = flag;
        this.k = second;
        this.n = third;
        this.o = fourth;
        this.l = changed;
    }

    /**
     * The content goes into i and the other values into j, k, m, n and o. invoke passes i after
     * the click callback, matching providerCard's parameter order.
     */
    public e_2(final String title, final androidx.compose.ui.graphics.vector.ImageVector second, final String text, final String label, final Function0 onClick, final ComposableLambdaImpl content, final int changed) {
        this.h = 2;
        this.j = title;
        this.k = second;
        this.m = text;
        this.n = label;
        this.o = onClick;
        this.i = content;
        this.l = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        switch (this.h) {
            case 0: {
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.i;
                // Kind 0 needs Floats in m and n and an Integer in o. Any other type fails the
                // cast with ClassCastException before the lambda runs.
                final Float first = (Float) this.m;
                final Float second = (Float) this.n;
                final Integer third = (Integer) this.o;
                final int changed = w0.r_2.K(this.l) | 1;
                lambda.invoke(this.j, this.k, first, second, third, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 1: {
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.i;
                final Boolean flag = (Boolean) this.m;
                final int changed = w0.r_2.K(this.l) | 1;
                lambda.invoke(this.j, flag, this.k, this.n, this.o, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 2: {
                ProviderSetupKt.providerCard((String) this.j, (androidx.compose.ui.graphics.vector.ImageVector) this.k, (String) this.m, (String) this.n, (Function0) this.o, (kotlin.jvm.functions.Function2) this.i, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.l | 1));
                break;
            }

            // Reached by kind 3 and any other unmatched value. It needs a NavigationState in i, a
            // PathLevel in j, a List in k, a String in m and Function1 values in n and o.
            default: {
                WordScreens.DayProgress((NavigationState) this.i, (PathLevel) this.j, (List) this.k, (String) this.m, (kotlin.jvm.functions.Function1) this.n, (kotlin.jvm.functions.Function1) this.o, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.l | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
