/*
 * Stores the arguments for ComponentsKt.animatedKeyedItem and replays them when invoked as a
 * two-argument composer callback, so the item can be redrawn with the same inputs. The fields pass
 * through unchanged in constructor order, and the three composable lambdas are narrowed to the
 * function arities that animatedKeyedItem takes.
 */
package app.ui;

import androidx.compose.ui.Modifier;

public final class GalaxyContentLambda implements kotlin.jvm.functions.Function2 {

    public final Object valueState;

    public final kotlin.jvm.functions.Function1 onValueChange;

    public final Modifier styleHolder;

    public final float fontSize;

    public final long startColor;

    public final long endColor;

    public final boolean enabled;

    /**
     * Cast to Function5 at the call, so an object that does not implement that arity would throw
     * ClassCastException there.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl border;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl contentColor;


    public GalaxyContentLambda(Object obj, kotlin.jvm.functions.Function1 callback, Modifier modifier, float f, long j, long j2, boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda3, int i) {
        this.valueState = obj;
        this.onValueChange = callback;
        this.styleHolder = modifier;
        this.fontSize = f;
        this.startColor = j;
        this.endColor = j2;
        this.enabled = z;
        this.shape = composableLambda;
        this.border = composableLambda2;
        this.contentColor = composableLambda3;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The change mask is the fixed value 920322480 with its lowest bit set, and the trailing 0
        // is passed as it is; the second invoke argument is only cast and null-checked.
        ComponentsKt.animatedKeyedItem(this.valueState, this.onValueChange, this.styleHolder, this.fontSize, this.startColor, this.endColor, this.enabled, (kotlin.jvm.functions.Function5) this.shape, (kotlin.jvm.functions.Function4) this.border, (kotlin.jvm.functions.Function4) this.contentColor, composer, w0.r_2.K(920322480 | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
