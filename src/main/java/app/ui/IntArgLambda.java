/*
 * Restart block that re-runs SetupScreensKt.stepIndicator with the captured step and step count.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntArgLambda implements Function2 {
    public final int step;
    public final int stepCount;

    public IntArgLambda(int i, int i2, int i3) {
        this.step = i;
        this.stepCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes a mask holding only the force bit rather than a captured one; the constructor's
        // third argument is not stored.
        SetupScreensKt.stepIndicator(this.step, this.stepCount, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
