/*
 * Callback that writes an incoming value into a shared MutableIntState, using the rule that
 * variant selects.
 */
package app.ui;

public final class ValueCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final androidx.compose.runtime.MutableIntState source;

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.variant) {
            case 0:
                int newValue = ((Integer) obj).intValue();
                androidx.compose.runtime.MutableIntState intState = (androidx.compose.runtime.MutableIntState) this.source;
                // Variant 0 keeps a running maximum. With current value 5, input 7 stores 7 and
                // input 3 is ignored. Integer.MAX_VALUE is never stored.
                if (newValue > intState.getIntValue() && newValue != Integer.MAX_VALUE) {
                    intState.setIntValue(newValue);
                }
                break;
            case 1:
                int newValue2 = ((Integer) obj).intValue();
                androidx.compose.runtime.MutableIntState intState2 = (androidx.compose.runtime.MutableIntState) this.source;
                // Variant 1 writes only when the value differs, so passing an equal value causes
                // no state write.
                if (intState2.getIntValue() != newValue2) {
                    intState2.setIntValue(newValue2);
                }
                break;
            case 2:
                long packedValue = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                androidx.compose.runtime.MutableIntState intState3 = (androidx.compose.runtime.MutableIntState) this.source;
                // IntSize packs width in the upper 32 bits and height in the lower 32, so this
                // mask keeps the height. A size of 100 by 200 stores 200.
                i = (int) (packedValue & 4294967295L);
                intState3.setIntValue(i);
                break;
            default:
                long packedValue2 = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                androidx.compose.runtime.MutableIntState intState4 = (androidx.compose.runtime.MutableIntState) this.source;
                // The default branch stores the height exactly as variant 2 does.
                i = (int) (packedValue2 & 4294967295L);
                intState4.setIntValue(i);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public ValueCallback(androidx.compose.runtime.MutableIntState source, int variant) {
        this.variant = variant;
        this.source = source;
    }
}
