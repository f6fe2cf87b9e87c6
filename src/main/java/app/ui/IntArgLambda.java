package app.ui;

import a8.Unit;
import p8.BiFunction;
import w0.Composer;
import w0.ComposerKt;

public final class IntArgLambda implements BiFunction {
    public final int step;
    public final int stepCount;

    /**
     * The third argument is accepted but not stored.
     */
    public IntArgLambda(int i, int i2, int i3) {
        this.step = i;
        this.stepCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flag 1 forces the indicator to redraw when its scope restarts.
        SetupScreensKt.stepIndicator(this.step, this.stepCount, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
