package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Reads a state value and hands it to the callback; kind 0 wraps a set, any other kind passes the
 * raw value.
 */
public final class StateSink implements Function0 {
    public final int _kind;
    public final kotlin.jvm.functions.Function1 _cb;
    public final androidx.compose.runtime.MutableState _st;

    public StateSink(kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState state, int kind) {
        this._kind = kind;
        this._cb = callback;
        this._st = state;
    }

    @Override
    public final Object invoke() {
        switch (this._kind) {
            case 0:
                kotlin.jvm.functions.Function1 callback = this._cb;
                // The set is copied into a list before being wrapped, so the callback gets a
                // snapshot that later state changes do not alter.
                ManyValues manyValues = new ManyValues(b8.p_2.O0((Set) this._st.getValue()));
                callback.invoke(manyValues);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 callback2 = this._cb;
                Object value = this._st.getValue();
                callback2.invoke(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
