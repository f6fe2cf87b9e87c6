package app.ui;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda for StarRow; flags are ignored and the replay always passes 3121.
 */
public final class SpacerLambda implements kotlin.jvm.functions.Function2 {
    public final int _count;
    public final float _lw;
    public final boolean _staged;
    public final Modifier _sz;

    public SpacerLambda(int count, float width, Modifier modifier, boolean enabled, int flags) {
        this._count = count;
        this._lw = width;
        this._sz = modifier;
        this._staged = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AwardScreenKt.StarRow(this._count, this._lw, this._sz, this._staged, (androidx.compose.runtime.Composer) obj, w0.r_2.K(3121));
        return kotlin.Unit.INSTANCE;
    }
}
