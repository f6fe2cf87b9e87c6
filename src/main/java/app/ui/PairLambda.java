package app.ui;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda for the step header or scaffold; the flags argument is not stored and both
 * replays pass the fixed value 385.
 */
public final class PairLambda implements kotlin.jvm.functions.Function2 {
    public final int _kind;
    public final int _num;
    public final int _total;
    public final Object _content;

    public PairLambda(int num, int total, Object content, int flags, int kind) {
        this._kind = kind;
        this._num = num;
        this._total = total;
        this._content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this._kind) {
            case 0:
                SetupScreensKt.stepScaffold(this._num, this._total, (kotlin.jvm.functions.Function3) this._content, (androidx.compose.runtime.Composer) obj, w0.r_2.K(385));
                return kotlin.Unit.INSTANCE;
            default:
                SetupScreensKt.stepHeader(this._num, this._total, (Modifier) this._content, (androidx.compose.runtime.Composer) obj, w0.r_2.K(385));
                return kotlin.Unit.INSTANCE;
        }
    }
}
