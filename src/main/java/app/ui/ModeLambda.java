package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * One class backs three two-argument composables; _kind selects which one runs with the captured
 * text and action.
 */
public final class ModeLambda implements kotlin.jvm.functions.Function2 {
    public final int _kind;
    public final Function0 _rk;
    public final String _text;

    public ModeLambda(String text, Function0 action, int flags, int kind) {
        this._kind = kind;
        this._text = text;
        this._rk = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this._kind) {
            case 0:
                AskComponents.ActionButton(this._text, this._rk, (androidx.compose.runtime.Composer) obj, w0.r_2.K(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ChatComponents.ClickableLabel(this._text, this._rk, (androidx.compose.runtime.Composer) obj, w0.r_2.K(1));
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 2 and above pass 49 as flags instead of 1.
                DayScaffold.MessageScreen(this._text, this._rk, (androidx.compose.runtime.Composer) obj, w0.r_2.K(49));
                return kotlin.Unit.INSTANCE;
        }
    }
}
