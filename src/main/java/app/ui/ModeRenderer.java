/*
 * Two-argument function that composes DayScaffold.SignInVideo with the stored modifier and the
 * Composer passed as its first argument. Kind 0, kind 1 and any other value all lead to the same
 * call, so kind does not change the output.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeRenderer implements Function2 {
    public final int kind;
    public final Modifier $modifier;

    public ModeRenderer(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$modifier = modifier;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The change flags come from the fixed constant 439 rather than from the caller,
                // so every recomposition passes the same value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
