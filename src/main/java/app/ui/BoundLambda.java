package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for AskSection; it replays the captured arguments.
 */
public final class BoundLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 _li;
    public final String _rk;
    public final int _staged;
    public final int _sz;
    public final Function0 _vm;
    public final ChatViewModel _session;
    public final Modifier _modifier;

    public BoundLambda(ChatViewModel chatSession, Modifier modifier, String text, kotlin.jvm.functions.Function2 content, Function0 action, int changedFlags, int defaultFlags) {
        this._session = chatSession;
        this._modifier = modifier;
        this._rk = text;
        this._li = content;
        this._vm = action;
        this._staged = changedFlags;
        this._sz = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The or-ed 1 forces recomposition of the replayed call.
        AskComponents.AskSection(this._session, this._modifier, this._rk, this._li, this._vm, (androidx.compose.runtime.Composer) obj, w0.r_2.K(this._staged | 1), this._sz);
        return kotlin.Unit.INSTANCE;
    }
}
