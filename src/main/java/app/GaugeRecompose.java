/*
 * Recomposition callback that redraws GaugeViewsKt.Gauge with the captured value and number.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class GaugeRecompose implements Function2 {
    public final float value;
    public final int number;

    public GaugeRecompose(float value, int number, int mask) {
        this.value = value;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The flags are always w0.r_2.K(1), whatever the runtime's change argument or the
        // constructor's mask.
        int updatedFlags = w0.r_2.K(1);
        GaugeViewsKt.Gauge(this.value, this.number, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
