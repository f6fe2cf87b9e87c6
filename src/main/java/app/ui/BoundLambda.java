package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for AskSection; it replays the captured arguments.
 */
public final class BoundLambda implements p8.m_2 {
    public final p8.m_2 _li;
    public final String _rk;
    public final int _staged;
    public final int _sz;
    public final Function0 _vm;
    public final ChatSession _session;
    public final Modifier _modifier;

    public BoundLambda(ChatSession chatSession, Modifier modifier, String text, p8.m_2 content, Function0 action, int changedFlags, int defaultFlags) {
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
        AskComponents.AskSection(this._session, this._modifier, this._rk, this._li, this._vm, (w0.m_2) obj, w0.r_2.K(this._staged | 1), this._sz);
        return a8.d0_2.a;
    }
}
