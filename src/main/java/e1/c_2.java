/*
 * Two-argument Compose callback that takes a composer and ignores its second argument. It replays
 * one captured composable call chosen by h. Kind 0 re-invokes a ComposableLambdaImpl with four
 * values, kind 1 calls ProviderSetupKt.providerButton and kind 2 calls t.n_2.b. Any other kind
 * calls z.c_2.c with a modifier, two arrangements, a FlowRowOverflow and content. Each branch
 * derives its flags from i through w0.r_2.K and returns Unit.
 */
package e1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import app.ui.ProviderSetupKt;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.layout.FlowRowOverflow;

// Composable lambdas capturing five values; h picks the body, i holds the changed flags.
public final class c_2 implements kotlin.jvm.functions.Function2 {
    public final int h;
    public final Object j;
    public final Object k;
    public final Object n;
    public final Object l;
    public final Object m;
    public final int i;

    /**
     * The Boolean is stored in n, and invoke passes it to the lambda as its second value, between
     * k and l.
     */
    public c_2(final ComposableLambdaImpl lambda, final Object first, final Boolean flag, final Object second, final Object third, final int changed) {
        this.h = 0;
        this.j = lambda;
        this.k = first;
        this.n = flag;
        this.l = second;
        this.m = third;
        this.i = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        switch (this.h) {
            case 0: {
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.j;
                final Boolean flag = (Boolean) this.n;
                // This branch sets the low bit on K's result, whereas kinds 1 to 3 set it on i
                // before calling K. Each branch keeps its own order.
                final int changed = w0.r_2.K(this.i) | 1;
                lambda.invoke(this.k, flag, this.l, this.m, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 1: {
                ProviderSetupKt.providerButton((String) this.j, (androidx.compose.ui.graphics.vector.ImageVector) this.k, (String) this.l, (String) this.m, (Function0) this.n, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 2: {
                t.n_2.b((androidx.compose.ui.graphics.painter.Painter) this.j, (String) this.k, (androidx.compose.ui.Modifier) this.l, (ContentScale) this.m, (ColorFilter) this.n, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            default: {
                z.c_2.c((androidx.compose.ui.Modifier) this.k, (androidx.compose.foundation.layout.Arrangement.Horizontal) this.l, (androidx.compose.foundation.layout.Arrangement.Vertical) this.m, (FlowRowOverflow) this.n, (ComposableLambdaImpl) this.j, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Here the kind comes last, and the five values go to j, k, l, m and n in order. For kind 1
     * the first, third and fourth values must be Strings, the second an ImageVector and the fifth
     * a Function0, or the casts in invoke throw ClassCastException.
     */
    public c_2(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int changed, final int kind) {
        this.h = kind;
        this.j = first;
        this.k = second;
        this.l = third;
        this.m = fourth;
        this.n = fifth;
        this.i = changed;
    }

    /**
     * This constructor always selects kind 3, which reaches the default branch. The content goes
     * into j and the FlowRowOverflow into n, matching the argument order z.c_2.c receives.
     */
    public c_2(final androidx.compose.ui.Modifier modifier, final androidx.compose.foundation.layout.Arrangement.Horizontal second, final androidx.compose.foundation.layout.Arrangement.Vertical third, final FlowRowOverflow fourth, final ComposableLambdaImpl content, final int changed) {
        this.h = 3;
        this.k = modifier;
        this.l = second;
        this.m = third;
        this.n = fourth;
        this.j = content;
        this.i = changed;
    }
}
