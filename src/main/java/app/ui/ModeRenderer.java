package app.ui;

import base.Unit;
import functions.BiFunction;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

/**
 * All three kinds render SignInVideo identically, with fixed flags 439.
 */
public final class ModeRenderer implements BiFunction {
    public final int kind;
    public final Modifier $modifier;

    /**
     * The middle int parameter is ignored.
     */
    public ModeRenderer(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$modifier = modifier;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ComposerKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ComposerKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ComposerKt.updateChangedFlags(439);
                DayScaffold.SignInVideo(this.$modifier, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
