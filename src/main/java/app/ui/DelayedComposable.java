package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes MessageItem with fixed changed flags 385; the constructor's flags argument is
 * ignored.
 */
public final class DelayedComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long startValue;
    public final long endValue;
    public final kotlin.jvm.functions.Function1 onChange;
    public final Function0 onClick;

    public DelayedComposable(String text, long startValue, long endValue, kotlin.jvm.functions.Function1 onChange, Function0 onClick, int flags) {
        this.text = text;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Constant mask: includes bit 1, which forces the call.
        int changedFlags = w0.r_2.K(385);
        ChatComponents.MessageItem(text, startValue, endValue, onChange, onClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
