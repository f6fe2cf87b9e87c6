package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes MessageItem with fixed changed flags 385; the constructor's flags argument is
 * ignored.
 */
public final class DelayedComposable implements p8.m_2 {
    public final String text;
    public final long startValue;
    public final long endValue;
    public final p8.j_2 onChange;
    public final Function0 onClick;

    public DelayedComposable(String text, long startValue, long endValue, p8.j_2 onChange, Function0 onClick, int flags) {
        this.text = text;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        w0.m_2 composer = (w0.m_2) o;
        ((Integer) o1).getClass();
        // Constant mask: includes bit 1, which forces the call.
        int changedFlags = w0.r_2.K(385);
        ChatComponents.MessageItem(text, startValue, endValue, onChange, onClick, composer, changedFlags);
        return a8.d0_2.a;
    }
}
