/*
 * Compose lambda object that renders ChatHistoryKt.LoadingDot for one stored slot value, with
 * changed built from the constant 1.
 */
package app.ui;

public final class SlotRenderer implements kotlin.jvm.functions.Function2 {
    public final int slot;

    /**
     * Only the first int is kept, as the slot.
     */
    public SlotRenderer(int i, int i2) {
        this.slot = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = w0.r_2.K(1);
        ChatHistoryKt.LoadingDot(this.slot, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
