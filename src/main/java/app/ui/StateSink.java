package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Reads a state value and hands it to the callback; kind 0 wraps a set, any other kind passes the
 * raw value.
 */
public final class StateSink implements Function0 {
    public final int _kind;
    public final p8.j_2 _cb;
    public final w0.v0_2 _st;

    public StateSink(p8.j_2 callback, w0.v0_2 state, int kind) {
        this._kind = kind;
        this._cb = callback;
        this._st = state;
    }

    @Override
    public final Object invoke() {
        switch (this._kind) {
            case 0:
                p8.j_2 callback = this._cb;
                // The set is copied into a list before being wrapped, so the callback gets a
                // snapshot that later state changes do not alter.
                ManyValues manyValues = new ManyValues(b8.p_2.O0((Set) this._st.getValue()));
                callback.invoke(manyValues);
                return a8.d0_2.a;
            default:
                p8.j_2 callback2 = this._cb;
                Object value = this._st.getValue();
                callback2.invoke(value);
                return a8.d0_2.a;
        }
    }
}
